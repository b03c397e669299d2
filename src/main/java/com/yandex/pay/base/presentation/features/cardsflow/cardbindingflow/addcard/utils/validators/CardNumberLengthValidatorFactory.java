/*
 * Yields a new CardNumberLengthValidator per get() call, and the validator needs no dependencies.
 * create() returns a single shared factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardNumberLengthValidatorFactory implements Factory<CardNumberLengthValidator> {
  @Override
  public CardNumberLengthValidator get() {
    return newInstance();
  }

  public static CardNumberLengthValidatorFactory create() {
    // The nested holder class creates the shared factory only when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static CardNumberLengthValidator newInstance() {
    return new CardNumberLengthValidator();
  }

  private static final class InstanceHolder {
    private static final CardNumberLengthValidatorFactory INSTANCE = new CardNumberLengthValidatorFactory();
  }
}
