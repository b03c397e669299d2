/*
 * Adapts CardInputViewModelGraphFactory to CardInputViewModel.Factory. The argument-free create()
 * delegates to the factory's get(). The static create() wraps one adapter in a Provider that
 * returns it on each get().
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputViewModelGraphCreatorImpl implements CardInputViewModel.Factory {
  private final CardInputViewModelGraphFactory factory;

  @Override
  public CardInputViewModel create() {
    return factory.get();
  }

  public static Provider<CardInputViewModel.Factory> create(
      CardInputViewModelGraphFactory factory) {
    return InstanceFactory.create(new CardInputViewModelGraphCreatorImpl(factory));
  }

  CardInputViewModelGraphCreatorImpl(CardInputViewModelGraphFactory factory) {
    this.factory = factory;
  }
}
