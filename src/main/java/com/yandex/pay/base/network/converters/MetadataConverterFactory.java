/*
 * Dagger factory for the argument-free MetadataConverter: each get builds a fresh converter, while
 * create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class MetadataConverterFactory implements Factory<MetadataConverter> {
  @Override
  public MetadataConverter get() {
    return newInstance();
  }

  public static MetadataConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetadataConverter newInstance() {
    return new MetadataConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final MetadataConverterFactory INSTANCE = new MetadataConverterFactory();
  }
}
