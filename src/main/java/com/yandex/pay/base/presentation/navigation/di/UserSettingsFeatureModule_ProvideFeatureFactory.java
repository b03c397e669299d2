/*
 * Wraps UserSettingsFeatureModule in Dagger's Factory contract. get() delegates to the static
 * provideFeature, which calls the module and validates the result with checkNotNullFromProvides,
 * so a null becomes an exception. The factory keeps only the module, so each get() yields a
 * distinct UserSettingsFeatureImpl.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final UserSettingsFeatureModule module;

  public UserSettingsFeatureModule_ProvideFeatureFactory(UserSettingsFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static UserSettingsFeatureModule_ProvideFeatureFactory create(
      UserSettingsFeatureModule module) {
    return new UserSettingsFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(UserSettingsFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
