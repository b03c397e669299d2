/*
 * Dagger factory for the argument-free CartTotalConverter: each get builds a fresh converter,
 * while create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CartTotalConverterFactory implements Factory<CartTotalConverter> {
  @Override
  public CartTotalConverter get() {
    return newInstance();
  }

  public static CartTotalConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartTotalConverter newInstance() {
    return new CartTotalConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final CartTotalConverterFactory INSTANCE = new CartTotalConverterFactory();
  }
}
