/*
 * Builds GetSettingsUseCase objects by combining a GetSettingsStateFlowUseCase with
 * CoroutineDispatchers. ContactsMiddlewareFactory and CardsFlowMiddlewareFactory consume this
 * type.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

public final class SettingsUseCaseFactory implements Factory<GetSettingsUseCase> {
  private final javax.inject.Provider<GetSettingsStateFlowUseCase> settingsUseCase;

  private final javax.inject.Provider<CoroutineDispatchers> dispatcherProvider;

  public SettingsUseCaseFactory(javax.inject.Provider<GetSettingsStateFlowUseCase> settingsUseCase,
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider) {
    this.settingsUseCase = settingsUseCase;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static SettingsUseCaseFactory create(
      javax.inject.Provider<GetSettingsStateFlowUseCase> settingsUseCase,
      javax.inject.Provider<CoroutineDispatchers> dispatcherProvider) {
    return new SettingsUseCaseFactory(settingsUseCase, dispatcherProvider);
  }

  /**
   * Unlike the other settings factories, the flow use case comes first and the dispatchers second.
   * Callers of create and newInstance must keep this order, since the constructor call is
   * positional.
   */
  public static GetSettingsUseCase newInstance(GetSettingsStateFlowUseCase settingsUseCase,
      CoroutineDispatchers dispatcherProvider) {
    return new GetSettingsUseCase(settingsUseCase, dispatcherProvider);
  }

  @Override
  public GetSettingsUseCase get() {
    return newInstance(settingsUseCase.get(), dispatcherProvider.get());
  }
}
