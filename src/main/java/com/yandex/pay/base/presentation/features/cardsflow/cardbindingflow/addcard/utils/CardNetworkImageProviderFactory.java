/*
 * Creates CardNetworkImageProvider objects, each bound to a CardInputController, the same
 * controller type that CardInputFormatter and CardNumberValidator take. The constructor and create
 * store only the controller provider, and get() resolves it and passes it to newInstance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNetworkImageProviderFactory implements Factory<CardNetworkImageProvider> {
  private final Provider<CardInputController> controllerProvider;

  public CardNetworkImageProviderFactory(Provider<CardInputController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CardNetworkImageProvider get() {
    // Performs one controller lookup per call; instance sharing with the other controller users
    // depends on the provider's scope.
    return newInstance(controllerProvider.get());
  }

  public static CardNetworkImageProviderFactory create(
      Provider<CardInputController> controllerProvider) {
    return new CardNetworkImageProviderFactory(controllerProvider);
  }

  public static CardNetworkImageProvider newInstance(CardInputController controller) {
    return new CardNetworkImageProvider(controller);
  }
}
