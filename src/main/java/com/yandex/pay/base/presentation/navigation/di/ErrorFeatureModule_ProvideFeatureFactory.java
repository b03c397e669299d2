/*
 * Wraps ErrorFeatureModule as a Dagger Factory. get() forwards to the static provideFeature, which
 * calls the module and checks the result with checkNotNullFromProvides, so a null throws instead
 * of being returned. With no caching, repeated get() calls yield distinct ErrorFeatureImpl
 * instances.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final ErrorFeatureModule module;

  public ErrorFeatureModule_ProvideFeatureFactory(ErrorFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static ErrorFeatureModule_ProvideFeatureFactory create(
      ErrorFeatureModule module) {
    return new ErrorFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(ErrorFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
