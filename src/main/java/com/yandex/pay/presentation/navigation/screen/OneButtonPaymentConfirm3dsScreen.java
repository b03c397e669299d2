/*
 * Singleton carrying one screen key: the private constructor leaves INSTANCE as the only object,
 * and getScreenKey always returns the same ViewIds constant.
 */
package com.yandex.pay.presentation.navigation.screen;

import com.yandex.pay.bolt.ViewIds;

public final class OneButtonPaymentConfirm3dsScreen {

  public static final OneButtonPaymentConfirm3dsScreen INSTANCE = new OneButtonPaymentConfirm3dsScreen();

  private OneButtonPaymentConfirm3dsScreen() {
  }

  public int getScreenKey() {
    return ViewIds.ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment;
  }
}
