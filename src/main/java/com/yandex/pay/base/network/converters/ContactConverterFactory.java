/*
 * Dagger factory for the argument-free ContactConverter: each get builds a fresh converter, while
 * create always returns the same factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class ContactConverterFactory implements Factory<ContactConverter> {
  @Override
  public ContactConverter get() {
    return newInstance();
  }

  public static ContactConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactConverter newInstance() {
    return new ContactConverter();
  }

  /**
   * Lazily initialized singleton: loading this holder on the first create call constructs INSTANCE
   * exactly once.
   */
  private abstract static class InstanceHolder {
    private static final ContactConverterFactory INSTANCE = new ContactConverterFactory();
  }
}
