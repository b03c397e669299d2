/*
 * Dagger factory for NfcAvailabilityProvider that depends only on an Android Context. Every get()
 * call asks the Context provider again and builds a new provider object through newInstance.
 * create wraps a Context provider, while newInstance skips providers and takes the Context
 * directly.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.availability;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NfcAvailabilityProviderFactory implements Factory<NfcAvailabilityProvider> {
  private final Provider<Context> contextProvider;

  @Override
  public NfcAvailabilityProvider get() {
    return newInstance(
        contextProvider.get()
    );
  }

  public NfcAvailabilityProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static NfcAvailabilityProviderFactory create(Provider<Context> contextProvider) {
    return new NfcAvailabilityProviderFactory(
      contextProvider
    );
  }

  public static NfcAvailabilityProvider newInstance(Context context) {
    return new NfcAvailabilityProvider(
      context
    );
  }
}
