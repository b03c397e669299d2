/*
 * Supplies new ItemConverter instances to Dagger; the converter takes no dependencies, so create
 * can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class ItemConverterFactory implements Factory<ItemConverter> {
  @Override
  public ItemConverter get() {
    return newInstance();
  }

  public static ItemConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ItemConverter newInstance() {
    return new ItemConverter();
  }

  /**
   * INSTANCE is built on first access through create, relying on class initialization for one-time
   * setup.
   */
  private abstract static class InstanceHolder {
    private static final ItemConverterFactory INSTANCE = new ItemConverterFactory();
  }
}
