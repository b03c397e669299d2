/*
 * Dagger factory producing a FeatureNavGraphProvider from NfcApiModule.provideNavProviderIntoSet,
 * needing no input but the module. Both get and the static helper route through Preconditions, so
 * a null from the module raises an exception at injection instead of being returned.
 */
package com.yandex.pay.feature.nfc.impl.api;

import com.yandex.pay.core.di.feature.FeatureNavGraphProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NfcNavProviderFactory implements Factory<FeatureNavGraphProvider> {
  private final NfcApiModule module;

  public NfcNavProviderFactory(NfcApiModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavGraphProvider get() {
    return provideNavProviderIntoSet(module);
  }

  public static NfcNavProviderFactory create(NfcApiModule module) {
    return new NfcNavProviderFactory(module);
  }

  public static FeatureNavGraphProvider provideNavProviderIntoSet(NfcApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavProviderIntoSet());
  }
}
