/*
 * Supplies new CartItemQuantityConverter instances to Dagger; the converter takes no dependencies,
 * so create can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CartItemQuantityConverterFactory implements Factory<CartItemQuantityConverter> {
  @Override
  public CartItemQuantityConverter get() {
    return newInstance();
  }

  public static CartItemQuantityConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartItemQuantityConverter newInstance() {
    return new CartItemQuantityConverter();
  }

  /**
   * INSTANCE is built on first access through create, relying on class initialization for
   * one-time, thread-safe setup.
   */
  private abstract static class InstanceHolder {
    private static final CartItemQuantityConverterFactory INSTANCE = new CartItemQuantityConverterFactory();
  }
}
