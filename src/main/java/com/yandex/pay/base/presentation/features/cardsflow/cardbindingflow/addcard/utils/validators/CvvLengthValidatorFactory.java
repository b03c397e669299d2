/*
 * Produces a new, argument-free CvvLengthValidator for each get(), while create() hands back one
 * shared factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CvvLengthValidatorFactory implements Factory<CvvLengthValidator> {
  @Override
  public CvvLengthValidator get() {
    return newInstance();
  }

  public static CvvLengthValidatorFactory create() {
    // The shared factory is created lazily by the nested holder class, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static CvvLengthValidator newInstance() {
    return new CvvLengthValidator();
  }

  private static final class InstanceHolder {
    private static final CvvLengthValidatorFactory INSTANCE = new CvvLengthValidatorFactory();
  }
}
