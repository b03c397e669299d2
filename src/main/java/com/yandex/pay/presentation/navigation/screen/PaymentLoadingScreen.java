/*
 * Singleton screen key: the private constructor leaves only INSTANCE, whose getScreenKey returns a
 * fixed ViewIds value.
 */
package com.yandex.pay.presentation.navigation.screen;

import com.yandex.pay.bolt.ViewIds;

public final class PaymentLoadingScreen {

  public static final PaymentLoadingScreen INSTANCE = new PaymentLoadingScreen();

  private PaymentLoadingScreen() {
  }

  public int getScreenKey() {
    return ViewIds.ypay_action_global_ypay_paymentloading;
  }
}
