/*
 * Returns a new, argument-free LuhnValidator per get() call, through a single lazily built
 * factory.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LuhnValidatorFactory implements Factory<LuhnValidator> {
  @Override
  public LuhnValidator get() {
    return newInstance();
  }

  public static LuhnValidatorFactory create() {
    // The nested holder class creates the shared factory thread-safely on first use.
    return InstanceHolder.INSTANCE;
  }

  public static LuhnValidator newInstance() {
    return new LuhnValidator();
  }

  private static final class InstanceHolder {
    private static final LuhnValidatorFactory INSTANCE = new LuhnValidatorFactory();
  }
}
