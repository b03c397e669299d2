/*
 * Supplies new PhonesConverter instances to Dagger; the converter takes no dependencies, so create
 * can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class PhonesConverterFactory implements Factory<PhonesConverter> {
  @Override
  public PhonesConverter get() {
    return newInstance();
  }

  public static PhonesConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesConverter newInstance() {
    return new PhonesConverter();
  }

  /**
   * INSTANCE is built on first access through create, relying on class initialization for one-time
   * setup.
   */
  private abstract static class InstanceHolder {
    private static final PhonesConverterFactory INSTANCE = new PhonesConverterFactory();
  }
}
