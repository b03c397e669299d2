/*
 * Adapts Confirm3DSViewModelCreator to ReturnVariantConfirm3DSViewModel.Factory; create forwards
 * to the creator's get, so each call builds a new view model from freshly resolved providers.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class Confirm3DSViewModelFactory implements ReturnVariantConfirm3DSViewModel.Factory {
  private final Confirm3DSViewModelCreator viewModelCreator;

  @Override
  public ReturnVariantConfirm3DSViewModel create() {
    return viewModelCreator.get();
  }

  /**
   * Wraps the adapter in InstanceFactory, so the returned Provider gives back that one adapter
   * every time.
   */
  public static Provider<ReturnVariantConfirm3DSViewModel.Factory> create(Confirm3DSViewModelCreator viewModelCreator) {
    return InstanceFactory.create(new Confirm3DSViewModelFactory(viewModelCreator));
  }

  Confirm3DSViewModelFactory(Confirm3DSViewModelCreator viewModelCreator) {
    this.viewModelCreator = viewModelCreator;
  }
}
