/*
 * Adapts CartFeatureModule to Dagger's Factory. get() calls the static provideFeature, which
 * invokes the module and runs checkNotNullFromProvides on the result, so a null throws. Each get()
 * produces a separate CartFeatureImpl, since nothing is stored.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final CartFeatureModule module;

  public CartFeatureModule_ProvideFeatureFactory(CartFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static CartFeatureModule_ProvideFeatureFactory create(
      CartFeatureModule module) {
    return new CartFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(CartFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
