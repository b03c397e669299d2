/*
 * Makes a new ExpiryDateValidator, which takes no constructor arguments, on every get() call;
 * create() returns one shared factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiryDateValidatorFactory implements Factory<ExpiryDateValidator> {
  @Override
  public ExpiryDateValidator get() {
    return newInstance();
  }

  public static ExpiryDateValidatorFactory create() {
    // The holder idiom delays building that factory until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static ExpiryDateValidator newInstance() {
    return new ExpiryDateValidator();
  }

  private static final class InstanceHolder {
    private static final ExpiryDateValidatorFactory INSTANCE = new ExpiryDateValidatorFactory();
  }
}
