/*
 * Wraps CardListFeatureModule in Dagger's Factory contract. get() goes through the static
 * provideFeature, which calls the module and applies checkNotNullFromProvides, so a null return
 * throws rather than being handed on. No instance is kept, so each get() gives a new navigator.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardListFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final CardListFeatureModule module;

  public CardListFeatureModule_ProvideFeatureFactory(CardListFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static CardListFeatureModule_ProvideFeatureFactory create(
      CardListFeatureModule module) {
    return new CardListFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(CardListFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
