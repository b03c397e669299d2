/*
 * Provides the auth FeatureFactory by delegating to
 * AuthApiModule.provideAuthFeatureFactoryIntoMap, which receives the stored provider unresolved
 * and so controls whether and when it is queried. checkNotNullFromProvides throws an exception
 * when the module returns null instead of passing the null on.
 */
package com.yandex.pay.feature.auth.impl.api;

import com.yandex.pay.core.di.feature.FeatureFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthFeatureFactoryIntoMapProvider implements Factory<FeatureFactory> {
  private final AuthApiModule dependencies;

  /**
   * A raw Provider with no type argument, so its element type is not checked at compile time; it
   * is handed to the module exactly as stored.
   */
  private final Provider authFeatureFactoryProvider;

  @Override
  public FeatureFactory get() {
    return provideAuthFeatureFactoryIntoMap(dependencies, authFeatureFactoryProvider);
  }

  public AuthFeatureFactoryIntoMapProvider(AuthApiModule dependencies,
      Provider authFeatureFactoryProvider) {
    this.dependencies = dependencies;
    this.authFeatureFactoryProvider = authFeatureFactoryProvider;
  }

  public static AuthFeatureFactoryIntoMapProvider create(AuthApiModule dependencies,
      Provider authFeatureFactoryProvider) {
    return new AuthFeatureFactoryIntoMapProvider(dependencies, authFeatureFactoryProvider);
  }

  public static FeatureFactory provideAuthFeatureFactoryIntoMap(AuthApiModule instance,
      Provider authFeatureFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthFeatureFactoryIntoMap(authFeatureFactoryProvider));
  }
}
