/*
 * Holds integer resource identifiers for the pay button's strings: titles, error texts and
 * cashback or split wording. The class is abstract and is reached through its statics only.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonStrings {
  /**
   * This field and the other blank finals are assigned in the static block, so they are not
   * constant expressions, unlike the four inline-initialized ones.
   */
  public static final int ypay_error;

  public static final int ypay_something_went_wrong;

  public static final int ypay_something_wrong;

  public static final int ypay_pay_with;

  public static final int ypay_pay_in_split_with;

  /**
   * Inline literal initializers make this field and the next, plus ypay_checkout_with and
   * ypay_ui_language, usable as switch case labels.
   */
  public static final int ypay_checkout_short = 2132017730;

  public static final int ypay_checkout_long = 2132017729;

  public static final int ypay_cashback_n_points_or_in_split;

  public static final int ypay_n_points_or_in_split;

  public static final int ypay_img_in_split;

  public static final int ypay_cashback_img_n;

  public static final int ypay_checkout_with = 2132017732;

  public static final int ypay_ui_language = 2132017876;

  static {
    ypay_cashback_img_n = 2132017709;
    ypay_cashback_n_points_or_in_split = 2132017718;
    ypay_error = 2132017762;
    ypay_img_in_split = 2132017767;
    ypay_n_points_or_in_split = 2132017779;
    ypay_pay_in_split_with = 2132017785;
    ypay_pay_with = 2132017787;
    ypay_something_went_wrong = 2132017851;
    ypay_something_wrong = 2132017852;
  }
}
