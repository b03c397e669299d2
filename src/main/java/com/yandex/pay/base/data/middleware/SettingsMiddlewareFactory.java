/*
 * Builds SettingsSyncMiddleware objects from a GetSettingsStateFlowUseCase and a UserCardsUseCase,
 * each supplied by a provider. The first is the type SettingsRepositoryUseCaseFactory produces.
 * get resolves both on every call and hands them to newInstance, which constructs a new middleware
 * each time.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.base.core.usecases.network.user.UserCardsUseCase;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;

import dagger.internal.Factory;

public final class SettingsMiddlewareFactory implements Factory<SettingsSyncMiddleware> {
  private final javax.inject.Provider<GetSettingsStateFlowUseCase> settingsStateUseCase;

  private final javax.inject.Provider<UserCardsUseCase> userNetworkUseCase;

  public SettingsMiddlewareFactory(
      javax.inject.Provider<GetSettingsStateFlowUseCase> settingsStateUseCase,
      javax.inject.Provider<UserCardsUseCase> userNetworkUseCase) {
    this.settingsStateUseCase = settingsStateUseCase;
    this.userNetworkUseCase = userNetworkUseCase;
  }

  public static SettingsMiddlewareFactory create(
      javax.inject.Provider<GetSettingsStateFlowUseCase> settingsStateUseCase,
      javax.inject.Provider<UserCardsUseCase> userNetworkUseCase) {
    return new SettingsMiddlewareFactory(settingsStateUseCase, userNetworkUseCase);
  }

  public static SettingsSyncMiddleware newInstance(
      GetSettingsStateFlowUseCase settingsStateUseCase, UserCardsUseCase userNetworkUseCase) {
    return new SettingsSyncMiddleware(settingsStateUseCase, userNetworkUseCase);
  }

  @Override
  public SettingsSyncMiddleware get() {
    // The settings state provider is resolved before the user cards provider. A failure in either
    // leaves get with no middleware created.
    return newInstance(settingsStateUseCase.get(), userNetworkUseCase.get());
  }
}
