/*
 * Derives the Pay base URL from the Environment via NetworkApiModule; PayRetrofitFactory feeds
 * that URL to PayApi2.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayApiBaseUrlFactory implements Factory<PayApiBaseUrl> {
  private final NetworkApiModule module;

  private final Provider<Environment> environmentProvider;

  public PayApiBaseUrlFactory(NetworkApiModule module,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PayApiBaseUrl get() {
    // The Environment is fetched on each call, so the URL follows whatever Environment its
    // provider returns at that time.
    return providePayApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static PayApiBaseUrlFactory create(NetworkApiModule module,
      Provider<Environment> environmentProvider) {
    return new PayApiBaseUrlFactory(module, environmentProvider);
  }

  public static PayApiBaseUrl providePayApiBaseUrl$core_network_release(NetworkApiModule instance,
      Environment environment) {
    // A null URL from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePayApiBaseUrl$core_network_release(environment));
  }
}
