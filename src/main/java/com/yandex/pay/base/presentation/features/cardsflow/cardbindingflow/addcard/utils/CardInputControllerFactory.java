/*
 * Produces CardInputController objects, each wrapping a CardInputHelper drawn from the injected
 * provider. The constructor and create only capture the provider, and get() fetches a helper and
 * passes it to newInstance.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardInputControllerFactory implements Factory<CardInputController> {
  private final Provider<CardInputHelper> helperProvider;

  public CardInputControllerFactory(Provider<CardInputHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CardInputController get() {
    // Fetches a helper on every call, so whether controllers share one helper follows the
    // provider's scoping.
    return newInstance(helperProvider.get());
  }

  public static CardInputControllerFactory create(Provider<CardInputHelper> helperProvider) {
    return new CardInputControllerFactory(helperProvider);
  }

  public static CardInputController newInstance(CardInputHelper helper) {
    return new CardInputController(helper);
  }
}
