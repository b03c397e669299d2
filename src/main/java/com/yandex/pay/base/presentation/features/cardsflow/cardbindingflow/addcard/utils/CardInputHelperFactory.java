/*
 * Hands out new CardInputHelper objects, which need no arguments, through a factory that is itself
 * a lazily created shared object.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardInputHelperFactory implements Factory<CardInputHelper> {
  @Override
  public CardInputHelper get() {
    return newInstance();
  }

  public static CardInputHelperFactory create() {
    // Returns the same factory each time, created on first access by the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static CardInputHelper newInstance() {
    return new CardInputHelper();
  }

  private static final class InstanceHolder {
    private static final CardInputHelperFactory INSTANCE = new CardInputHelperFactory();
  }
}
