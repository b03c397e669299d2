/*
 * Implements ReturnVariantCardInputViewModel.Component by forwarding each create(savedStateHandle)
 * call to CardInputViewModelCreator.get: the caller supplies the saved state and the creator
 * supplies everything else.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputViewModelFactory implements ReturnVariantCardInputViewModel.Component {
  private final CardInputViewModelCreator viewModelCreator;

  @Override
  public ReturnVariantCardInputViewModel create(SavedStateHandle savedStateHandle) {
    return viewModelCreator.get(savedStateHandle);
  }

  /**
   * Returns a Provider that always yields this single adapter instance.
   */
  public static Provider<ReturnVariantCardInputViewModel.Component> create(CardInputViewModelCreator viewModelCreator) {
    return InstanceFactory.create(new CardInputViewModelFactory(viewModelCreator));
  }

  CardInputViewModelFactory(CardInputViewModelCreator viewModelCreator) {
    this.viewModelCreator = viewModelCreator;
  }
}
