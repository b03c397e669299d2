/*
 * Each get returns a new PaymentSheetHolder; create always returns the single factory.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import dagger.internal.Factory;

public final class PaymentSheetHolderFactory implements Factory<PaymentSheetHolder> {
  @Override
  public PaymentSheetHolder get() {
    return newInstance();
  }

  public static PaymentSheetHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSheetHolder newInstance() {
    return new PaymentSheetHolder();
  }

  /**
   * The factory is built on the first read of INSTANCE, once, by class initialization.
   */
  private abstract static class InstanceHolder {
    private static final PaymentSheetHolderFactory INSTANCE = new PaymentSheetHolderFactory();
  }
}
