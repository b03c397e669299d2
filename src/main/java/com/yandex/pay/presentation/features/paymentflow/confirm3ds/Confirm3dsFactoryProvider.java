/*
 * Adapts Confirm3dsViewModelProvider to PaymentConfirm3DSViewModelFactory, so each create() builds
 * a new PaymentConfirm3DSViewModel. The static create wraps one adapter in a Dagger
 * InstanceFactory, which hands back that single adapter on every get().
 */
package com.yandex.pay.presentation.features.paymentflow.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class Confirm3dsFactoryProvider implements PaymentConfirm3DSViewModel.PaymentConfirm3DSViewModelFactory {
  private final Confirm3dsViewModelProvider viewModelProvider;

  @Override
  public PaymentConfirm3DSViewModel create() {
    return viewModelProvider.get();
  }

  public static Provider<Confirm3dsFactoryProvider> create(
      Confirm3dsViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new Confirm3dsFactoryProvider(viewModelProvider));
  }

  Confirm3dsFactoryProvider(Confirm3dsViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
