/*
 * Builds CardInputFormatter objects around a CardInputController, the type
 * CardInputControllerFactory builds from a CardInputHelper. Construction captures only the
 * controller provider, and get() resolves it and delegates to newInstance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardInputFormatterFactory implements Factory<CardInputFormatter> {
  private final Provider<CardInputController> controllerProvider;

  public CardInputFormatterFactory(Provider<CardInputController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CardInputFormatter get() {
    // Resolves the controller anew on each call, so formatters share a controller only if the
    // provider returns a cached one.
    return newInstance(controllerProvider.get());
  }

  public static CardInputFormatterFactory create(Provider<CardInputController> controllerProvider) {
    return new CardInputFormatterFactory(controllerProvider);
  }

  public static CardInputFormatter newInstance(CardInputController controller) {
    return new CardInputFormatter(controller);
  }
}
