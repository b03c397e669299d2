/*
 * Holds integer resource identifiers for the pay button's drawables: logos, gradients and a
 * loading image. The class is abstract and is reached only through its static fields. Two
 * identifiers are literal constants; the rest are filled in by the static initializer.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonDrawables {
  public static final int ypay_ic_plus_logo_black = 2131231232;

  public static final int ypay_ic_split_logo_black = 2131231239;

  /**
   * From here on, each blank final field gets its value in the static block below. The language
   * requires each such field to be assigned exactly once there, so deleting an assignment stops
   * the class from compiling. These fields are not constant expressions and cannot appear in
   * switch case labels or annotation values.
   */
  public static final int ypay_ic_ellipse_loading;

  public static final int ypay_container_split_logo_black;

  public static final int ypay_container_plus_logo_black;

  public static final int ypay_gradient_pay_button_light_orange;

  public static final int ypay_gradient_pay_button_light_orange_outline;

  public static final int ypay_gradient_pay_button_dark_orange;

  public static final int ypay_gradient_pay_button_dark_pink;

  public static final int ypay_gradient_pay_button_dark_purple;

  public static final int ypay_ic_logo_light_theme_en;

  public static final int ypay_ic_logo_dark_theme_ru;

  public static final int ypay_ic_logo_dark_theme_en;

  public static final int ypay_ic_logo_light_theme_ru;

  static {
    // Assignments run in this listed order, not declaration order. All of them finish during class
    // initialization, before any outside code can read the fields.
    ypay_container_plus_logo_black = 2131231161;
    ypay_container_split_logo_black = 2131231162;
    ypay_gradient_pay_button_dark_orange = 2131231164;
    ypay_gradient_pay_button_dark_pink = 2131231165;
    ypay_gradient_pay_button_dark_purple = 2131231166;
    ypay_gradient_pay_button_light_orange = 2131231167;
    ypay_gradient_pay_button_light_orange_outline = 2131231168;
    ypay_ic_ellipse_loading = 2131231206;
    ypay_ic_logo_dark_theme_en = 2131231212;
    ypay_ic_logo_dark_theme_ru = 2131231213;
    ypay_ic_logo_light_theme_en = 2131231214;
    ypay_ic_logo_light_theme_ru = 2131231215;
  }
}
