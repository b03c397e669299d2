/*
 * Adapts Confirm3DSViewModelProvider to the AddCardViewModelFactory interface of
 * AddCardConfirm3DSViewModel. The static create wraps a single adapter in an InstanceFactory,
 * which always returns that same adapter.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Confirm3DSFactoryImpl implements AddCardConfirm3DSViewModel.AddCardViewModelFactory {
  private final Confirm3DSViewModelProvider viewModelProvider;

  @Override
  public AddCardConfirm3DSViewModel create() {
    // Delegates to the provider, so each create yields a new view model.
    return viewModelProvider.get();
  }

  public static Provider<AddCardConfirm3DSViewModel.AddCardViewModelFactory> create(
      Confirm3DSViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new Confirm3DSFactoryImpl(viewModelProvider));
  }

  Confirm3DSFactoryImpl(Confirm3DSViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
