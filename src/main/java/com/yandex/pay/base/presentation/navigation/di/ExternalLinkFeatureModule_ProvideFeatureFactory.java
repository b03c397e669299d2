/*
 * Exposes ExternalLinkFeatureModule through Dagger's Factory interface. get() calls the static
 * provideFeature, which invokes the module and passes the navigator through
 * checkNotNullFromProvides, so a null result throws. Because only the module is held, every get()
 * returns a newly made ExternalLinkFeatureImpl.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeatureNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExternalLinkFeatureModule_ProvideFeatureFactory implements Factory<FeatureNavigator> {
  private final ExternalLinkFeatureModule module;

  public ExternalLinkFeatureModule_ProvideFeatureFactory(ExternalLinkFeatureModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeature(module);
  }

  public static ExternalLinkFeatureModule_ProvideFeatureFactory create(
      ExternalLinkFeatureModule module) {
    return new ExternalLinkFeatureModule_ProvideFeatureFactory(module);
  }

  public static FeatureNavigator provideFeature(ExternalLinkFeatureModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
