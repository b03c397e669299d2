/*
 * Holds integer resource identifiers for the pay button's colours as static final fields. The
 * class is abstract and is used only through its statics.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonColors {
  public static final int ypay_static_black = 2131100628;

  public static final int ypay_text_primary = 2131100650;

  /**
   * This field and the four below are set in the static block, so unlike the two inline fields
   * they are not constant expressions and cannot be switch case labels or annotation values.
   */
  public static final int ypay_default_0;

  public static final int ypay_default_200;

  public static final int ypay_default_600;

  public static final int ypay_default_900;

  public static final int ypay_payment_button_edge_effect;

  static {
    ypay_default_0 = 2131100589;
    ypay_default_200 = 2131100591;
    ypay_default_600 = 2131100596;
    ypay_default_900 = 2131100599;
    ypay_payment_button_edge_effect = 2131100617;
  }
}
