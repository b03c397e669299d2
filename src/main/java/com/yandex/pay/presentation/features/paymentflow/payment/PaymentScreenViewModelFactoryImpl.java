/*
 * Adapts PaymentScreenViewModelProvider to PaymentFlowPresenter.Factory. Each create() goes
 * through the provider's get() and so builds a new PaymentFlowPresenter.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PaymentScreenViewModelFactoryImpl implements PaymentFlowPresenter.Factory {
  private final PaymentScreenViewModelProvider provider;

  @Override
  public PaymentFlowPresenter create() {
    return provider.get();
  }

  public static Provider<PaymentFlowPresenter.Factory> create(
      PaymentScreenViewModelProvider provider) {
    // InstanceFactory hands this one adapter to every consumer of the returned Provider.
    return InstanceFactory.create(new PaymentScreenViewModelFactoryImpl(provider));
  }

  PaymentScreenViewModelFactoryImpl(PaymentScreenViewModelProvider provider) {
    this.provider = provider;
  }
}
