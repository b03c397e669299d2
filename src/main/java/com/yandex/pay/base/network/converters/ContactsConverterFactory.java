/*
 * Dagger factory for ContactsConverter, which needs no constructor arguments; get and newInstance
 * each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class ContactsConverterFactory implements Factory<ContactsConverter> {
  @Override
  public ContactsConverter get() {
    return newInstance();
  }

  public static ContactsConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsConverter newInstance() {
    return new ContactsConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once.
   */
  private abstract static class InstanceHolder {
    private static final ContactsConverterFactory INSTANCE = new ContactsConverterFactory();
  }
}
