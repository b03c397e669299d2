/*
 * Dagger factory for the argument-free ProductsListConverter: each get builds a fresh converter,
 * while create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class ProductsListConverterFactory implements Factory<ProductsListConverter> {
  @Override
  public ProductsListConverter get() {
    return newInstance();
  }

  public static ProductsListConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsListConverter newInstance() {
    return new ProductsListConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final ProductsListConverterFactory INSTANCE = new ProductsListConverterFactory();
  }
}
