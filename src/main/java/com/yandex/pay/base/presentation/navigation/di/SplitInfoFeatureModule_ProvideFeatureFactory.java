/*
 * Presents SplitInfoFeatureModule as a Dagger Factory. get() routes to the static provideFeature,
 * which calls the module and runs checkNotNullFromProvides, so a null throws rather than
 * propagating. Each get() returns a new SplitInfoFeatureImpl, as nothing is cached.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplitInfoFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final SplitInfoFeatureModule module;

  public SplitInfoFeatureModule_ProvideFeatureFactory(SplitInfoFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static SplitInfoFeatureModule_ProvideFeatureFactory create(
      SplitInfoFeatureModule module) {
    return new SplitInfoFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(SplitInfoFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
