/*
 * Adapts UserSettingsViewModel_Factory to UserSettingsViewModel.Factory. The no-argument create()
 * forwards to the delegate's get(), and the static create wraps a single adapter in an
 * InstanceFactory so that provider always returns that one adapter.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserSettingsViewModelFactory_Impl implements UserSettingsViewModel.Factory {
  private final UserSettingsViewModel_Factory delegateFactory;

  UserSettingsViewModelFactory_Impl(UserSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserSettingsViewModel create() {
    // Each call yields a new view model, because the delegate constructs one per get().
    return delegateFactory.get();
  }

  public static Provider<UserSettingsViewModel.Factory> create(
      UserSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserSettingsViewModelFactory_Impl(delegateFactory));
  }
}
