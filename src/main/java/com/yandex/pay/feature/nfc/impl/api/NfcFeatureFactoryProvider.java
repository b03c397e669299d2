/*
 * Dagger factory that yields a FeatureFactory by passing a stored Provider to
 * NfcApiModule.provideNfcFeatureFactoryIntoMap. The instance method get and the static helper
 * share one path, so both return the same kind of result for the same module and provider.
 */
package com.yandex.pay.feature.nfc.impl.api;

import com.yandex.pay.core.di.feature.FeatureFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfcFeatureFactoryProvider implements Factory<FeatureFactory> {
  private final NfcApiModule module;

  private final Provider providerProvider;

  public NfcFeatureFactoryProvider(NfcApiModule module, Provider providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FeatureFactory get() {
    return provideNfcFeatureFactoryIntoMap(module, providerProvider);
  }

  public static NfcFeatureFactoryProvider create(NfcApiModule module,
      Provider providerProvider) {
    return new NfcFeatureFactoryProvider(module, providerProvider);
  }

  public static FeatureFactory provideNfcFeatureFactoryIntoMap(NfcApiModule instance,
      Provider provider) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out a
    // null FeatureFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcFeatureFactoryIntoMap(provider));
  }
}
