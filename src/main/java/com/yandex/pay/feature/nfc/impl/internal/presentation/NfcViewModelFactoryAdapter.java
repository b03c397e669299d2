/*
 * Adapts NfcViewModelFactoryProvider to the NfcViewModel.Factory interface; each create builds a
 * new view model, while the static create wraps one adapter in a provider that always returns it.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation;

import dagger.internal.InstanceFactory;

public final class NfcViewModelFactoryAdapter implements NfcViewModel.Factory {
  private final NfcViewModelFactoryProvider factory;

  NfcViewModelFactoryAdapter(NfcViewModelFactoryProvider factory) {
    this.factory = factory;
  }

  @Override
  public NfcViewModel create() {
    return factory.get();
  }

  public static javax.inject.Provider<NfcViewModel.Factory> create(NfcViewModelFactoryProvider factory) {
    return InstanceFactory.create(new NfcViewModelFactoryAdapter(factory));
  }
}
