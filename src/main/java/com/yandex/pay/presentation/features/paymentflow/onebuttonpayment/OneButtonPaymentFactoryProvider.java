/*
 * Adapts OneButtonPaymentViewModelProvider to PaymentViewModelFactory, so each create() builds a
 * new OneButtonPaymentViewModel. The static create wraps a single adapter in a Dagger
 * InstanceFactory, which returns that same adapter on every get().
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OneButtonPaymentFactoryProvider implements OneButtonPaymentViewModel.PaymentViewModelFactory {
  private final OneButtonPaymentViewModelProvider viewModelProvider;

  @Override
  public OneButtonPaymentViewModel create() {
    return viewModelProvider.get();
  }

  public static Provider<OneButtonPaymentFactoryProvider> create(
      OneButtonPaymentViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new OneButtonPaymentFactoryProvider(viewModelProvider));
  }

  OneButtonPaymentFactoryProvider(OneButtonPaymentViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
