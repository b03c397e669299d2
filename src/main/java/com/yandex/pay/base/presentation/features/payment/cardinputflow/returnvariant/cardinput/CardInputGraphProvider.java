/*
 * Adapts CardInputGraphFactory to the CardInputViewModel.Factory interface, so create simply
 * delegates to graphFactory.get().
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CardInputGraphProvider implements CardInputViewModel.Factory {
  private final CardInputGraphFactory graphFactory;

  @Override
  public CardInputViewModel create() {
    return graphFactory.get();
  }

  /**
   * Wraps one adapter in Dagger's InstanceFactory, so every get on the returned Provider hands
   * back that same adapter.
   */
  public static Provider<CardInputViewModel.Factory> create(CardInputGraphFactory graphFactory) {
    return InstanceFactory.create(new CardInputGraphProvider(graphFactory));
  }

  CardInputGraphProvider(CardInputGraphFactory graphFactory) {
    this.graphFactory = graphFactory;
  }
}
