/*
 * Builds NfcFeatureImpl from an AvailabilityStore and an NfcReaderController, either directly
 * through newInstance or lazily through get, which pulls both values from the providers held since
 * construction.
 */
package com.yandex.pay.feature.nfc.impl.internal;

import com.yandex.pay.feature.nfc.impl.internal.tools.NfcReaderController;
import com.yandex.pay.feature.nfc.impl.internal.tools.availability.AvailabilityStore;

import dagger.internal.Factory;

public final class NfcFeatureFactory implements Factory<NfcFeatureImpl> {
  private final javax.inject.Provider<AvailabilityStore> availabilityProvider;

  private final javax.inject.Provider<NfcReaderController> toolsProvider;

  public NfcFeatureFactory(javax.inject.Provider<AvailabilityStore> availabilityProvider,
      javax.inject.Provider<NfcReaderController> toolsProvider) {
    this.availabilityProvider = availabilityProvider;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public NfcFeatureImpl get() {
    // Each call reads both providers at that moment and builds a new NfcFeatureImpl; any caching
    // comes from wrapping this factory, as the component does with DoubleCheck.
    return newInstance(availabilityProvider.get(), toolsProvider.get());
  }

  public static NfcFeatureFactory create(javax.inject.Provider<AvailabilityStore> availabilityProvider,
      javax.inject.Provider<NfcReaderController> toolsProvider) {
    return new NfcFeatureFactory(availabilityProvider, toolsProvider);
  }

  public static NfcFeatureImpl newInstance(AvailabilityStore availability,
      NfcReaderController tools) {
    return new NfcFeatureImpl(availability, tools);
  }
}
