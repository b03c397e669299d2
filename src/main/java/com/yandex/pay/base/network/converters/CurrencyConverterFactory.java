/*
 * Supplies new CurrencyConverter instances to Dagger; the converter takes no dependencies, so
 * create can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CurrencyConverterFactory implements Factory<CurrencyConverter> {
  @Override
  public CurrencyConverter get() {
    return newInstance();
  }

  public static CurrencyConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyConverter newInstance() {
    return new CurrencyConverter();
  }

  /**
   * INSTANCE is built on first access through create, relying on class initialization for
   * one-time, thread-safe setup.
   */
  private abstract static class InstanceHolder {
    private static final CurrencyConverterFactory INSTANCE = new CurrencyConverterFactory();
  }
}
