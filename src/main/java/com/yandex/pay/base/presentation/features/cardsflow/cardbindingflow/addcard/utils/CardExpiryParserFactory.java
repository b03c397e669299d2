/*
 * Supplies CardExpiryParser objects through Dagger's Factory interface. The factory itself is one
 * lazily created shared object, while get() builds a new, argument-free parser on each call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardExpiryParserFactory implements Factory<CardExpiryParser> {
  @Override
  public CardExpiryParser get() {
    return newInstance();
  }

  public static CardExpiryParserFactory create() {
    // The nested holder class delays creating the shared factory until first use, and Java class
    // initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static CardExpiryParser newInstance() {
    return new CardExpiryParser();
  }

  private static final class InstanceHolder {
    private static final CardExpiryParserFactory INSTANCE = new CardExpiryParserFactory();
  }
}
