/*
 * Dagger factory for CardFlagsConverter, which needs no constructor arguments; get and newInstance
 * each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CardFlagsConverterFactory implements Factory<CardFlagsConverter> {
  @Override
  public CardFlagsConverter get() {
    return newInstance();
  }

  public static CardFlagsConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardFlagsConverter newInstance() {
    return new CardFlagsConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once.
   */
  private abstract static class InstanceHolder {
    private static final CardFlagsConverterFactory INSTANCE = new CardFlagsConverterFactory();
  }
}
