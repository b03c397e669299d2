/*
 * Single-instance holder of a screen key: INSTANCE is the only object, and getScreenKey returns
 * one fixed ViewIds constant.
 */
package com.yandex.pay.presentation.navigation.screen;

import com.yandex.pay.bolt.ViewIds;

public final class PaymentConfirm3dsScreen {

  public static final PaymentConfirm3dsScreen INSTANCE = new PaymentConfirm3dsScreen();

  private PaymentConfirm3dsScreen() {
  }

  public int getScreenKey() {
    return ViewIds.ypay_action_global_ypay_paymentconfirm3dsfragment;
  }
}
