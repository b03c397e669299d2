/*
 * Wraps AddCardFeatureModule as a Dagger Factory. get() calls the static provideFeature, which
 * invokes the module and passes its result through Preconditions.checkNotNullFromProvides, so a
 * null fails fast instead of being returned. Nothing is cached, so each get() yields a new
 * AddCardFeatureImpl.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final AddCardFeatureModule module;

  public AddCardFeatureModule_ProvideFeatureFactory(AddCardFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static AddCardFeatureModule_ProvideFeatureFactory create(
      AddCardFeatureModule module) {
    return new AddCardFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(AddCardFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
