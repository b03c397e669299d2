/*
 * Turns a map from feature classes to their FeatureFactory objects into a FeatureRegistry by
 * passing the map to FeaturesModule's companion. The map is taken from the injected provider on
 * each get() call, not at construction, and the registry the module returns is null-checked before
 * it is handed out.
 */
package com.yandex.pay.di.activity.features;

import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.di.feature.FeatureFactory;
import com.yandex.pay.core.di.feature.FeatureRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FeaturesFactoriesHolderProvider implements Factory<FeatureRegistry> {
  /**
   * Source of the feature-class-to-factory map, read only when get() runs.
   */
  private final Provider<Map<Class<? extends Feature>, FeatureFactory>> mapProvider;

  public FeaturesFactoriesHolderProvider(
      Provider<Map<Class<? extends Feature>, FeatureFactory>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public FeatureRegistry get() {
    return provideFeaturesFactoriesHolder(mapProvider.get());
  }

  public static FeaturesFactoriesHolderProvider create(
      Provider<Map<Class<? extends Feature>, FeatureFactory>> mapProvider) {
    return new FeaturesFactoriesHolderProvider(mapProvider);
  }

  /**
   * Static path that works without a factory instance; a null from the module makes
   * checkNotNullFromProvides throw.
   */
  public static FeatureRegistry provideFeaturesFactoriesHolder(
      Map<Class<? extends Feature>, FeatureFactory> map) {
    return Preconditions.checkNotNullFromProvides(FeaturesModule.Companion.provideFeaturesFactoriesHolder(map));
  }
}
