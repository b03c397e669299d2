/*
 * Exposes CashbackFeatureModule as a Dagger Factory. get() delegates to the static provideFeature,
 * which calls the module method and guards the result with checkNotNullFromProvides, so a null
 * causes an exception. The factory keeps only the module, so each get() builds another navigator.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashbackFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final CashbackFeatureModule module;

  public CashbackFeatureModule_ProvideFeatureFactory(CashbackFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static CashbackFeatureModule_ProvideFeatureFactory create(
      CashbackFeatureModule module) {
    return new CashbackFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(CashbackFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
