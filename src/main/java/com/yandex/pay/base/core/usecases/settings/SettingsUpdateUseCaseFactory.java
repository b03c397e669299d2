/*
 * Builds SetUserNameUseCase objects from CoroutineDispatchers and SettingsRepository2. It has the
 * same shape as the contact email factory, but the product type differs. The providers are stored
 * untouched in the constructor and resolved only inside get, which passes their values to
 * newInstance and so creates a new use case per call.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.SettingsRepository2;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class SettingsUpdateUseCaseFactory implements Factory<SetUserNameUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<SettingsRepository2> settingsRepository;

  public SettingsUpdateUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<SettingsRepository2> settingsRepository) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsRepository = settingsRepository;
  }

  public static SettingsUpdateUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<SettingsRepository2> settingsRepository) {
    return new SettingsUpdateUseCaseFactory(dispatcherProvider, settingsRepository);
  }

  public static SetUserNameUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      SettingsRepository2 settingsRepository) {
    return new SetUserNameUseCase(dispatcherProvider, settingsRepository);
  }

  @Override
  public SetUserNameUseCase get() {
    // Evaluation is left to right. A failure in the settings repository provider happens after the
    // dispatchers provider has already been asked.
    return newInstance(dispatcherProvider.get(), settingsRepository.get());
  }
}
