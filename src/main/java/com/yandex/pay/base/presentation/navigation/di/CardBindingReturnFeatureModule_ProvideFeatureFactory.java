/*
 * Presents CardBindingReturnFeatureModule as a Dagger Factory. get() forwards to the static
 * provideFeature, which asks the module for a navigator and validates it with
 * checkNotNullFromProvides, so a null throws instead of escaping. The held module is reused, but
 * the navigator is not: each get() returns a new CardBindingReturnFeatureImpl.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardBindingReturnFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final CardBindingReturnFeatureModule module;

  public CardBindingReturnFeatureModule_ProvideFeatureFactory(CardBindingReturnFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static CardBindingReturnFeatureModule_ProvideFeatureFactory create(
      CardBindingReturnFeatureModule module) {
    return new CardBindingReturnFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(CardBindingReturnFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
