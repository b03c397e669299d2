/*
 * The static create() wraps one adapter in a Provider that always returns that same adapter, while
 * models still come fresh from the creator.
 */
package com.yandex.pay.presentation.features.checkoutwebview;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the creator to CheckoutWebViewViewModel.Factory. Each create() yields a new model.
 */
public final class CheckoutWebViewViewModelCreatorProvider implements CheckoutWebViewViewModel.Factory {
  private final CheckoutWebViewViewModelCreator modelCreator;

  @Override
  public CheckoutWebViewViewModel create() {
    return modelCreator.get();
  }

  public static Provider<CheckoutWebViewViewModel.Factory> create(CheckoutWebViewViewModelCreator modelCreator) {
    return InstanceFactory.create(new CheckoutWebViewViewModelCreatorProvider(modelCreator));
  }

  /**
   * Package-private, so code outside the package goes through the static create().
   */
  CheckoutWebViewViewModelCreatorProvider(CheckoutWebViewViewModelCreator modelCreator) {
    this.modelCreator = modelCreator;
  }
}
