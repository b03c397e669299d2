/*
 * Supplies new CardLogoConverter instances to Dagger; the converter takes no dependencies, so
 * create can hand out one shared factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class CardLogoConverterFactory implements Factory<CardLogoConverter> {
  @Override
  public CardLogoConverter get() {
    return newInstance();
  }

  public static CardLogoConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardLogoConverter newInstance() {
    return new CardLogoConverter();
  }

  private abstract static class InstanceHolder {
    /**
     * INSTANCE is built on first access through create, relying on class initialization for
     * one-time, thread-safe setup.
     */
    private static final CardLogoConverterFactory INSTANCE = new CardLogoConverterFactory();
  }
}
