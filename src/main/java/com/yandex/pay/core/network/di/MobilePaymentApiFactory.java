/*
 * Exposes a MobilePaymentGatewayImpl as the MobPaymentApi type through NetworkApiModule. Consumers
 * ask for MobPaymentApi and receive whatever the module returns for the given implementation.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobPaymentApi;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentGatewayImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilePaymentApiFactory implements Factory<MobPaymentApi> {
  private final NetworkApiModule module;

  /**
   * Supplies the concrete gateway, which is fetched anew on every get().
   */
  private final Provider<MobilePaymentGatewayImpl> apiProvider;

  public MobilePaymentApiFactory(NetworkApiModule module,
      Provider<MobilePaymentGatewayImpl> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MobPaymentApi get() {
    return provideMobilePaymentApi$core_network_release(module, apiProvider.get());
  }

  public static MobilePaymentApiFactory create(NetworkApiModule module,
      Provider<MobilePaymentGatewayImpl> apiProvider) {
    return new MobilePaymentApiFactory(module, apiProvider);
  }

  public static MobPaymentApi provideMobilePaymentApi$core_network_release(NetworkApiModule instance,
      MobilePaymentGatewayImpl api) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobilePaymentApi$core_network_release(api));
  }
}
