/*
 * Dagger factory for the dependency-free CardConverter: get builds a new converter on each call.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CardConverterFactory implements Factory<CardConverter> {
  @Override
  public CardConverter get() {
    return newInstance();
  }

  public static CardConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardConverter newInstance() {
    return new CardConverter();
  }

  /**
   * Loaded on the first create call, so the JVM initializes INSTANCE lazily and once.
   */
  private abstract static class InstanceHolder {
    private static final CardConverterFactory INSTANCE = new CardConverterFactory();
  }
}
