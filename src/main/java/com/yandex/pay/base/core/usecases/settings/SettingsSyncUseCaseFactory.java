/*
 * Builds SetContactEmailUseCase objects from CoroutineDispatchers and SettingsRepository2, the
 * same two inputs the other settings factories here use. Whether those factories end up sharing
 * one repository instance depends only on what the providers return. get resolves both providers
 * on each call and builds a new use case through newInstance.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.base.core.repositories.settings.SettingsRepository2;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class SettingsSyncUseCaseFactory implements Factory<SetContactEmailUseCase> {
  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  private final javax.inject.Provider<SettingsRepository2> settingsRepository;

  public SettingsSyncUseCaseFactory(javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<SettingsRepository2> settingsRepository) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsRepository = settingsRepository;
  }

  public static SettingsSyncUseCaseFactory create(
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider,
      javax.inject.Provider<SettingsRepository2> settingsRepository) {
    return new SettingsSyncUseCaseFactory(dispatcherProvider, settingsRepository);
  }

  public static SetContactEmailUseCase newInstance(CoroutineDispatchers dispatcherProvider,
      SettingsRepository2 settingsRepository) {
    // The arguments go positionally to the constructor, dispatchers first, then the repository.
    return new SetContactEmailUseCase(dispatcherProvider, settingsRepository);
  }

  @Override
  public SetContactEmailUseCase get() {
    return newInstance(dispatcherProvider.get(), settingsRepository.get());
  }
}
