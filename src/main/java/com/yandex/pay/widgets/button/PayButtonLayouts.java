/*
 * Holds the button's layout resource id, set in the static block, so it is not a compile-time
 * constant.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonLayouts {
  public static final int ypay_view_button_pay;

  static {
    ypay_view_button_pay = 2131558635;
  }
}
