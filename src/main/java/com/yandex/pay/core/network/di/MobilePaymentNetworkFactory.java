/*
 * Builds a RequestExecutor from MobilePaymentApi via NetworkApiModule. RequestExecutor is the
 * value type of the ServiceType-keyed map that RequestExecutorFactory hands to NetworkRouter.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
import com.yandex.pay.core.network.common.RequestExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilePaymentNetworkFactory implements Factory<RequestExecutor> {
  private final NetworkApiModule module;

  /**
   * Fetched on each get(), so each new executor gets whatever API instance the provider currently
   * returns.
   */
  private final Provider<MobilePaymentApi> apiProvider;

  public MobilePaymentNetworkFactory(NetworkApiModule module,
      Provider<MobilePaymentApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RequestExecutor get() {
    return mobilePaymentNetwork$core_network_release(module, apiProvider.get());
  }

  public static MobilePaymentNetworkFactory create(NetworkApiModule module,
      Provider<MobilePaymentApi> apiProvider) {
    return new MobilePaymentNetworkFactory(module, apiProvider);
  }

  public static RequestExecutor mobilePaymentNetwork$core_network_release(NetworkApiModule instance,
      MobilePaymentApi api) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.mobilePaymentNetwork$core_network_release(api));
  }
}
