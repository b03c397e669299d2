/*
 * Derives the API Environment from the BaseConfig through SessionModule's singleton, reading the
 * config from its provider each time get() runs.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApiEnvironmentProvider implements Factory<Environment> {
  private final Provider<BaseConfig> configProvider;

  public ApiEnvironmentProvider(Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Environment get() {
    return provideYPayApiEnvironment(configProvider.get());
  }

  public static ApiEnvironmentProvider create(Provider<BaseConfig> configProvider) {
    return new ApiEnvironmentProvider(configProvider);
  }

  /**
   * Static path usable without a factory instance; if the module yields null,
   * checkNotNullFromProvides throws here so no null Environment is ever returned.
   */
  public static Environment provideYPayApiEnvironment(BaseConfig config) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideYPayApiEnvironment(config));
  }
}
