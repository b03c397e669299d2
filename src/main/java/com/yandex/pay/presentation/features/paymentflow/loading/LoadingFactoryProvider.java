/*
 * Adapts LoadingViewModelProvider to PaymentLoadingViewModelFactory, so each create() builds a new
 * PaymentLoadingViewModel. The static create wraps one adapter in a Dagger InstanceFactory, which
 * returns that same adapter on every get().
 */
package com.yandex.pay.presentation.features.paymentflow.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoadingFactoryProvider implements PaymentLoadingViewModel.PaymentLoadingViewModelFactory {
  private final LoadingViewModelProvider viewModelProvider;

  @Override
  public PaymentLoadingViewModel create() {
    return viewModelProvider.get();
  }

  public static Provider<LoadingFactoryProvider> create(LoadingViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new LoadingFactoryProvider(viewModelProvider));
  }

  LoadingFactoryProvider(LoadingViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
