/*
 * Singleton for one screen key: with the constructor private, INSTANCE is the only object, and
 * getScreenKey returns a fixed ViewIds value.
 */
package com.yandex.pay.presentation.navigation.screen;

import com.yandex.pay.bolt.ViewIds;

public final class OneButtonPaymentResultScreen {

  public static final OneButtonPaymentResultScreen INSTANCE = new OneButtonPaymentResultScreen();

  private OneButtonPaymentResultScreen() {
  }

  public int getScreenKey() {
    return ViewIds.ypay_action_global_ypay_onebuttonpaymentresultfragment;
  }
}
