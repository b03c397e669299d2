/*
 * Adapts SplitInfoViewModel_Factory to the SplitInfoViewModel.Factory interface. create(handle)
 * forwards to the delegate's get(handle), which resolves the router and scopes providers on every
 * call. The static create wraps one adapter in an InstanceFactory, so that provider hands back the
 * same adapter each time.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SplitInfoViewModelFactory_Impl implements SplitInfoViewModel.Factory {
  private final SplitInfoViewModel_Factory delegateFactory;

  SplitInfoViewModelFactory_Impl(SplitInfoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplitInfoViewModel create(SavedStateHandle savedStateHandle) {
    // A new view model is built on each call; nothing is cached here.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<SplitInfoViewModel.Factory> create(
      SplitInfoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SplitInfoViewModelFactory_Impl(delegateFactory));
  }
}
