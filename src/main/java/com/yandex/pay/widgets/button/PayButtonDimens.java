/*
 * Holds integer resource identifiers for the pay button's dimensions. The class is abstract and is
 * read only through static fields.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonDimens {
  public static final int ypay_default_button_height = 2131166045;

  public static final int ypay_max_button_loader_size = 2131166103;

  public static final int ypay_default_button_title_end_padding = 2131166046;

  /**
   * Assigned in the static block rather than inline, so unlike its neighbours this field is not a
   * constant expression and cannot be used as a switch case label.
   */
  public static final int ypay_default_corner_radius;

  public static final int ypay_default_title_text_size = 2131166049;

  public static final int ypay_default_subtitle_text_size = 2131166048;

  static {
    ypay_default_corner_radius = 2131166047;
  }
}
