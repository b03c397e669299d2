/*
 * Adapts a FeatureDestinationModule to Dagger's Factory interface. create only stores the module,
 * and the module is not asked for anything until get() runs. get() forwards to the static
 * provideFeature, which calls the module and runs the result through checkNotNullFromProvides, so
 * a null return fails with a NullPointerException.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureDestinationModuleFactory implements Factory<FeatureNavigator> {
  private final FeatureDestinationModule module;

  public FeatureDestinationModuleFactory(FeatureDestinationModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static FeatureDestinationModuleFactory create(FeatureDestinationModule module) {
    return new FeatureDestinationModuleFactory(module);
  }

  public static FeatureNavigator provideFeature(FeatureDestinationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
