/*
 * Derives the mobile payment base URL from the Environment through NetworkApiModule.
 * PayApiBaseUrlFactory does the same for Pay, and SslContentCreatorFactory does the same for the
 * SSL setup.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MobilePaymentApiBaseUrlFactory implements Factory<MobilePaymentApiBaseUrl> {
  private final NetworkApiModule module;

  private final Provider<Environment> environmentProvider;

  public MobilePaymentApiBaseUrlFactory(NetworkApiModule module,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MobilePaymentApiBaseUrl get() {
    // The Environment is read from its provider on each call, so the URL reflects whatever
    // Environment that provider returns at that moment.
    return provideMobilePaymentApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static MobilePaymentApiBaseUrlFactory create(NetworkApiModule module,
      Provider<Environment> environmentProvider) {
    return new MobilePaymentApiBaseUrlFactory(module, environmentProvider);
  }

  public static MobilePaymentApiBaseUrl provideMobilePaymentApiBaseUrl$core_network_release(NetworkApiModule instance,
      Environment environment) {
    // A null URL from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMobilePaymentApiBaseUrl$core_network_release(environment));
  }
}
