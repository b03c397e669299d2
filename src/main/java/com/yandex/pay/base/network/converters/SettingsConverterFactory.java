/*
 * Supplies new SettingsConverter instances to Dagger; the converter takes no dependencies, so
 * create can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class SettingsConverterFactory implements Factory<SettingsConverter> {
  @Override
  public SettingsConverter get() {
    return newInstance();
  }

  public static SettingsConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsConverter newInstance() {
    return new SettingsConverter();
  }

  /**
   * INSTANCE is built on first access through create, relying on class initialization for
   * one-time, thread-safe setup.
   */
  private abstract static class InstanceHolder {
    private static final SettingsConverterFactory INSTANCE = new SettingsConverterFactory();
  }
}
