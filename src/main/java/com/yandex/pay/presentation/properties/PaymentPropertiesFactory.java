/*
 * Stateless Dagger Factory for PaymentProperties. create() hands out one shared factory from a
 * nested holder class, whose single instance the JVM creates once, on first access. Each get() or
 * newInstance call constructs a new PaymentProperties.
 */
package com.yandex.pay.presentation.properties;

import dagger.internal.Factory;

public final class PaymentPropertiesFactory implements Factory<PaymentProperties> {
  @Override
  public PaymentProperties get() {
    return newInstance();
  }

  public static PaymentPropertiesFactory create() {
    return PaymentPropertiesFactory.InstanceHolder.INSTANCE;
  }

  public static PaymentProperties newInstance() {
    return new PaymentProperties();
  }

  private abstract static class InstanceHolder {
    private static final PaymentPropertiesFactory INSTANCE = new PaymentPropertiesFactory();
  }
}
