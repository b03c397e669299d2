/*
 * Wraps PaymentFlowViewModelProvider as a PaymentViewModel.Factory. Each create() call goes
 * through the provider's get() and returns a newly constructed PaymentViewModel.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentFlowViewModelFactoryImpl implements PaymentViewModel.Factory {
  private final PaymentFlowViewModelProvider factory;

  @Override
  public PaymentViewModel create() {
    return factory.get();
  }

  public static Provider<PaymentViewModel.Factory> create(PaymentFlowViewModelProvider factory) {
    // Every get() on the returned Provider yields this single adapter.
    return InstanceFactory.create(new PaymentFlowViewModelFactoryImpl(factory));
  }

  PaymentFlowViewModelFactoryImpl(PaymentFlowViewModelProvider factory) {
    this.factory = factory;
  }
}
