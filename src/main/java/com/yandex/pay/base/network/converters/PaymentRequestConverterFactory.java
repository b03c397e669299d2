/*
 * Dagger factory for PaymentRequestConverter, which needs no constructor arguments; get and
 * newInstance each return a new converter.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.Factory;

public final class PaymentRequestConverterFactory implements Factory<PaymentRequestConverter> {
  @Override
  public PaymentRequestConverter get() {
    return newInstance();
  }

  public static PaymentRequestConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRequestConverter newInstance() {
    return new PaymentRequestConverter();
  }

  /**
   * Holder class defers creating the single factory until create first runs; the JVM initializes
   * it once, even under concurrent calls.
   */
  private abstract static class InstanceHolder {
    private static final PaymentRequestConverterFactory INSTANCE = new PaymentRequestConverterFactory();
  }
}
