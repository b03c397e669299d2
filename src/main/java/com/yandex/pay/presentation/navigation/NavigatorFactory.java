/*
 * Builds YPayIntentFactory objects for dependency injection. It pulls a PaymentSessionKey, a
 * BaseConfig, an InternalSessionDependencies and an InternalActivityDependencies from four
 * providers and hands them to the YPayIntentFactory constructor. The instance method get()
 * resolves the providers itself, while the static newInstance takes ready values, so both routes
 * end in the same constructor call.
 */
package com.yandex.pay.presentation.navigation;

import com.yandex.pay.InternalActivityDependencies;
import com.yandex.pay.InternalSessionDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.models.config.BaseConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<YPayIntentFactory> {
  private final Provider<PaymentSessionKey> keyProvider;

  private final Provider<BaseConfig> configProvider;

  private final Provider<InternalSessionDependencies> dependenciesProvider;

  /**
   * Supplies the InternalActivityDependencies passed as the fourth constructor argument.
   */
  private final Provider<InternalActivityDependencies> sessionProvider;

  public NavigatorFactory(Provider<PaymentSessionKey> keyProvider,
      Provider<BaseConfig> configProvider,
      Provider<InternalSessionDependencies> dependenciesProvider,
      Provider<InternalActivityDependencies> sessionProvider) {
    this.keyProvider = keyProvider;
    this.configProvider = configProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public YPayIntentFactory get() {
    // The providers are queried left to right on every call and nothing is cached, so each call
    // yields a separate YPayIntentFactory.
    return newInstance(keyProvider.get(), configProvider.get(), dependenciesProvider.get(), sessionProvider.get());
  }

  public static NavigatorFactory create(Provider<PaymentSessionKey> keyProvider,
      Provider<BaseConfig> configProvider,
      Provider<InternalSessionDependencies> dependenciesProvider,
      Provider<InternalActivityDependencies> sessionProvider) {
    return new NavigatorFactory(keyProvider, configProvider, dependenciesProvider, sessionProvider);
  }

  public static YPayIntentFactory newInstance(PaymentSessionKey key, BaseConfig config,
      InternalSessionDependencies dependencies, InternalActivityDependencies session) {
    return new YPayIntentFactory(key, config, dependencies, session);
  }
}
