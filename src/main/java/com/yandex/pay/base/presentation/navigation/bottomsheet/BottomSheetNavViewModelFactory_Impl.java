/*
 * Adapts BottomSheetNavViewModel_Factory to BottomSheetNavViewModel.Factory. create(handle)
 * forwards the SavedStateHandle to the delegate's get(handle), and the static create wraps one
 * adapter in an InstanceFactory so that provider returns the same adapter on every request.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BottomSheetNavViewModelFactory_Impl implements BottomSheetNavViewModel.Factory {
  private final BottomSheetNavViewModel_Factory delegateFactory;

  BottomSheetNavViewModelFactory_Impl(BottomSheetNavViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BottomSheetNavViewModel create(SavedStateHandle savedStateHandle) {
    // Each call builds a new view model with freshly resolved dependencies.
    return delegateFactory.get(savedStateHandle);
  }

  public static Provider<BottomSheetNavViewModel.Factory> create(
      BottomSheetNavViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BottomSheetNavViewModelFactory_Impl(delegateFactory));
  }
}
