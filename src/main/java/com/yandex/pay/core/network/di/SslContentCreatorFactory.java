/*
 * Builds the SslConfigurator from the Environment via NetworkApiModule; both the Auth and NoAuth
 * OkHttp client factories take that configurator.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.ssl.SslConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SslContentCreatorFactory implements Factory<SslConfigurator> {
  private final NetworkApiModule module;

  private final Provider<Environment> environmentProvider;

  public SslContentCreatorFactory(NetworkApiModule module,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SslConfigurator get() {
    // The Environment is read on every call, so the configurator matches what its provider returns
    // at that time.
    return provideSslContentCreator$core_network_release(module, environmentProvider.get());
  }

  public static SslContentCreatorFactory create(NetworkApiModule module,
      Provider<Environment> environmentProvider) {
    return new SslContentCreatorFactory(module, environmentProvider);
  }

  public static SslConfigurator provideSslContentCreator$core_network_release(NetworkApiModule instance,
      Environment environment) {
    // A null configurator from the module raises a NullPointerException instead of reaching the
    // clients.
    return Preconditions.checkNotNullFromProvides(instance.provideSslContentCreator$core_network_release(environment));
  }
}
