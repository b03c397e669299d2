/*
 * Supplies new, argument-free CardNumberFormatter objects on each get(), while create() always
 * returns one shared factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNumberFormatterFactory implements Factory<CardNumberFormatter> {
  @Override
  public CardNumberFormatter get() {
    return newInstance();
  }

  public static CardNumberFormatterFactory create() {
    // The holder idiom builds that shared factory lazily and thread-safely on first use.
    return InstanceHolder.INSTANCE;
  }

  public static CardNumberFormatter newInstance() {
    return new CardNumberFormatter();
  }

  private static final class InstanceHolder {
    private static final CardNumberFormatterFactory INSTANCE = new CardNumberFormatterFactory();
  }
}
