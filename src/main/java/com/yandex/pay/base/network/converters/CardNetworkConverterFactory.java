/*
 * Dagger factory for the argument-free CardNetworkConverter: each get builds a fresh converter,
 * while create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CardNetworkConverterFactory implements Factory<CardNetworkConverter> {
  @Override
  public CardNetworkConverter get() {
    return newInstance();
  }

  public static CardNetworkConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardNetworkConverter newInstance() {
    return new CardNetworkConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final CardNetworkConverterFactory INSTANCE = new CardNetworkConverterFactory();
  }
}
