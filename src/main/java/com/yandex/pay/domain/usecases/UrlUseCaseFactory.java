package com.yandex.pay.domain.usecases;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.core.usecases.network.url.BackendUrlUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds PaymentDataValidatorImpl from a BackendUrlUseCase and the BaseConfig. Both providers are
 * asked again on every get().
 */
public final class UrlUseCaseFactory implements Factory<PaymentDataValidatorImpl> {
  private final Provider<BackendUrlUseCase> urlRepositoryProvider;

  private final Provider<BaseConfig> configProvider;

  public UrlUseCaseFactory(
      Provider<BackendUrlUseCase> urlRepositoryProvider, Provider<BaseConfig> configProvider) {
    this.urlRepositoryProvider = urlRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PaymentDataValidatorImpl get() {
    return newInstance(urlRepositoryProvider.get(), configProvider.get());
  }

  public static UrlUseCaseFactory create(
      Provider<BackendUrlUseCase> urlRepositoryProvider, Provider<BaseConfig> configProvider) {
    return new UrlUseCaseFactory(urlRepositoryProvider, configProvider);
  }

  /**
   * Argument order follows the PaymentDataValidatorImpl constructor: repository first, then config.
   */
  public static PaymentDataValidatorImpl newInstance(BackendUrlUseCase repository, BaseConfig config) {
    return new PaymentDataValidatorImpl(repository, config);
  }
}
