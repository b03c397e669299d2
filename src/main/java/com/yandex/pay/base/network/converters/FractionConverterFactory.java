/*
 * Dagger factory for FractionConverter, which needs no constructor arguments; get and newInstance
 * each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class FractionConverterFactory implements Factory<FractionConverter> {
  @Override
  public FractionConverter get() {
    return newInstance();
  }

  public static FractionConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FractionConverter newInstance() {
    return new FractionConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once.
   */
  private abstract static class InstanceHolder {
    private static final FractionConverterFactory INSTANCE = new FractionConverterFactory();
  }
}
