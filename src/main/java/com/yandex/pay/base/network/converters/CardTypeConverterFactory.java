/*
 * Dagger factory for CardTypeConverter, which needs no constructor arguments; get and newInstance
 * each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CardTypeConverterFactory implements Factory<CardTypeConverter> {
  @Override
  public CardTypeConverter get() {
    return newInstance();
  }

  public static CardTypeConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardTypeConverter newInstance() {
    return new CardTypeConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once.
   */
  private abstract static class InstanceHolder {
    private static final CardTypeConverterFactory INSTANCE = new CardTypeConverterFactory();
  }
}
