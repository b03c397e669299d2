/*
 * Dagger factory for ClientInfoConverter, which needs no constructor arguments; get and
 * newInstance each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class ClientInfoConverterFactory implements Factory<ClientInfoConverter> {
  @Override
  public ClientInfoConverter get() {
    return newInstance();
  }

  public static ClientInfoConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientInfoConverter newInstance() {
    return new ClientInfoConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once, even under concurrent calls.
   */
  private abstract static class InstanceHolder {
    private static final ClientInfoConverterFactory INSTANCE = new ClientInfoConverterFactory();
  }
}
