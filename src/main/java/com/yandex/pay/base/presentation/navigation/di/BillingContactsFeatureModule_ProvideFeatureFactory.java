/*
 * Exposes BillingContactsFeatureModule through Dagger's Factory interface. get() delegates to the
 * static provideFeature, which calls the module method and runs the result through
 * checkNotNullFromProvides, so a null result throws rather than propagating. Because there is no
 * caching, each get() returns a distinct navigator instance.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingContactsFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final BillingContactsFeatureModule module;

  public BillingContactsFeatureModule_ProvideFeatureFactory(BillingContactsFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static BillingContactsFeatureModule_ProvideFeatureFactory create(
      BillingContactsFeatureModule module) {
    return new BillingContactsFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(BillingContactsFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
