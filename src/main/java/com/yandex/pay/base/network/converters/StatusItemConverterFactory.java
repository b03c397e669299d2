/*
 * Dagger factory for StatusItemConverter, which needs no constructor arguments; get and
 * newInstance each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class StatusItemConverterFactory implements Factory<StatusItemConverter> {
  @Override
  public StatusItemConverter get() {
    return newInstance();
  }

  public static StatusItemConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusItemConverter newInstance() {
    return new StatusItemConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once, even under concurrent calls.
   */
  private abstract static class InstanceHolder {
    private static final StatusItemConverterFactory INSTANCE = new StatusItemConverterFactory();
  }
}
