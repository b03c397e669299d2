/*
 * Dagger factory for the argument-free DimensionsConverter: each get builds a fresh converter,
 * while create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class DimensionsConverterFactory implements Factory<DimensionsConverter> {
  @Override
  public DimensionsConverter get() {
    return newInstance();
  }

  public static DimensionsConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DimensionsConverter newInstance() {
    return new DimensionsConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final DimensionsConverterFactory INSTANCE = new DimensionsConverterFactory();
  }
}
