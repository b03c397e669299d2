/*
 * Adapts CartViewModelProvider to CartViewModel.Factory. create forwards the caller's
 * SavedStateHandle to the provider, so each call builds a new view model. The static create wraps
 * one adapter in an InstanceFactory.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CartViewModelFactoryImpl implements CartViewModel.Factory {
  private final CartViewModelProvider viewModelProvider;

  @Override
  public CartViewModel create(SavedStateHandle handle) {
    return viewModelProvider.get(handle);
  }

  public static Provider<CartViewModel.Factory> create(CartViewModelProvider viewModelProvider) {
    return InstanceFactory.create(new CartViewModelFactoryImpl(viewModelProvider));
  }

  CartViewModelFactoryImpl(CartViewModelProvider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }
}
