/*
 * Dagger factory for the argument-free SplitConverter: each get builds a fresh converter, while
 * create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class SplitConverterFactory implements Factory<SplitConverter> {
  @Override
  public SplitConverter get() {
    return newInstance();
  }

  public static SplitConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplitConverter newInstance() {
    return new SplitConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final SplitConverterFactory INSTANCE = new SplitConverterFactory();
  }
}
