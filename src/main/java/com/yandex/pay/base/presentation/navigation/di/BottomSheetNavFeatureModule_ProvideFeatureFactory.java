/*
 * Turns BottomSheetNavFeatureModule into a Dagger Factory. get() routes through the static
 * provideFeature, which calls the module and checks the result with checkNotNullFromProvides, so a
 * null becomes an exception. The static provideFeature also lets callers skip the wrapper, and
 * every call produces a new navigator.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomSheetNavFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final BottomSheetNavFeatureModule module;

  public BottomSheetNavFeatureModule_ProvideFeatureFactory(BottomSheetNavFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static BottomSheetNavFeatureModule_ProvideFeatureFactory create(
      BottomSheetNavFeatureModule module) {
    return new BottomSheetNavFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(BottomSheetNavFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
