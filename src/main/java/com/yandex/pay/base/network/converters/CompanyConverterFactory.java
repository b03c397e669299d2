/*
 * Supplies new CompanyConverter instances to Dagger; the converter takes no dependencies, so
 * create can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CompanyConverterFactory implements Factory<CompanyConverter> {
  @Override
  public CompanyConverter get() {
    return newInstance();
  }

  public static CompanyConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompanyConverter newInstance() {
    return new CompanyConverter();
  }

  /**
   * INSTANCE is built on first access through create, relying on class initialization for
   * one-time, thread-safe setup.
   */
  private abstract static class InstanceHolder {
    private static final CompanyConverterFactory INSTANCE = new CompanyConverterFactory();
  }
}
