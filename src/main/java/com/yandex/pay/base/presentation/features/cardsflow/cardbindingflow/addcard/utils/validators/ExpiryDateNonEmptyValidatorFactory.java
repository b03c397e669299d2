/*
 * Provides new ExpiryDateNonEmptyValidator objects, which have no dependencies, through one lazily
 * created shared factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpiryDateNonEmptyValidatorFactory implements Factory<ExpiryDateNonEmptyValidator> {
  @Override
  public ExpiryDateNonEmptyValidator get() {
    return newInstance();
  }

  public static ExpiryDateNonEmptyValidatorFactory create() {
    // Every call returns the same factory, which the holder class builds on first use.
    return InstanceHolder.INSTANCE;
  }

  public static ExpiryDateNonEmptyValidator newInstance() {
    return new ExpiryDateNonEmptyValidator();
  }

  private static final class InstanceHolder {
    private static final ExpiryDateNonEmptyValidatorFactory INSTANCE = new ExpiryDateNonEmptyValidatorFactory();
  }
}
