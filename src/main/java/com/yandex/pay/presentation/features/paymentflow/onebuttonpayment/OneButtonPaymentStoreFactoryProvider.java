/*
 * Adapts OneButtonPaymentStoreProvider to OneButtonPaymentStore.Factory, so each create() builds a
 * new store. The static create wraps one adapter in a Dagger InstanceFactory, which returns that
 * same adapter on every get().
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OneButtonPaymentStoreFactoryProvider implements OneButtonPaymentStore.Factory {
  private final OneButtonPaymentStoreProvider storeProvider;

  @Override
  public OneButtonPaymentStore create() {
    return storeProvider.get();
  }

  public static Provider<OneButtonPaymentStoreFactoryProvider> create(
      OneButtonPaymentStoreProvider storeProvider) {
    return InstanceFactory.create(new OneButtonPaymentStoreFactoryProvider(storeProvider));
  }

  OneButtonPaymentStoreFactoryProvider(OneButtonPaymentStoreProvider storeProvider) {
    this.storeProvider = storeProvider;
  }
}
