/*
 * Wraps a FeatureFlowModule as a Dagger Factory of FeatureNavigator. Both get() and the static
 * provideFeature end in the module's provideFeature, and checkNotNullFromProvides then rejects a
 * null result with a NullPointerException. Nothing is cached, so each call gives a new navigator.
 */
package com.yandex.pay.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlowModuleFactory implements Factory<FeatureNavigator> {
  private final FeatureFlowModule module;

  public FeatureFlowModuleFactory(FeatureFlowModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static FeatureFlowModuleFactory create(FeatureFlowModule module) {
    return new FeatureFlowModuleFactory(module);
  }

  public static FeatureNavigator provideFeature(FeatureFlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
