/*
 * Builds GetSettingsStateFlowUseCase objects from CoroutineDispatchers and SettingsRepository2.
 * This is the type that SettingsUseCaseFactory and SettingsMiddlewareFactory take as input. get
 * resolves both providers on every call and passes them to newInstance, which constructs a new use
 * case each time.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.SettingsRepository2;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class SettingsRepositoryUseCaseFactory implements Factory<GetSettingsStateFlowUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<SettingsRepository2> settingsRepository;

  public SettingsRepositoryUseCaseFactory(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<SettingsRepository2> settingsRepository) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsRepository = settingsRepository;
  }

  public static SettingsRepositoryUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<SettingsRepository2> settingsRepository) {
    return new SettingsRepositoryUseCaseFactory(dispatcherProvider, settingsRepository);
  }

  public static GetSettingsStateFlowUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      SettingsRepository2 settingsRepository) {
    return new GetSettingsStateFlowUseCase(dispatcherProvider, settingsRepository);
  }

  @Override
  public GetSettingsStateFlowUseCase get() {
    // Dispatchers are resolved first, then the repository. An exception from either provider
    // propagates out of get, and no object is created.
    return newInstance(dispatcherProvider.get(), settingsRepository.get());
  }
}
