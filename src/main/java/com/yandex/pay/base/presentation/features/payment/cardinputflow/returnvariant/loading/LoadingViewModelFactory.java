/*
 * Adapts LoadingViewModelCreator to ReturnVariantLoadingViewModel.Factory by forwarding each
 * create call to the creator's get.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoadingViewModelFactory implements ReturnVariantLoadingViewModel.Factory {
  private final LoadingViewModelCreator viewModelCreator;

  @Override
  public ReturnVariantLoadingViewModel create() {
    return viewModelCreator.get();
  }

  /**
   * The returned Provider always hands back the same adapter, while each create on that adapter
   * builds a new view model.
   */
  public static Provider<ReturnVariantLoadingViewModel.Factory> create(LoadingViewModelCreator viewModelCreator) {
    return InstanceFactory.create(new LoadingViewModelFactory(viewModelCreator));
  }

  LoadingViewModelFactory(LoadingViewModelCreator viewModelCreator) {
    this.viewModelCreator = viewModelCreator;
  }
}
