/*
 * Describes the pay button's styleable attributes: an attribute array and the index of each
 * attribute within it. The class is abstract and is used only through its statics.
 */
package com.yandex.pay.widgets.button;

public abstract class PayButtonStyleable {
  public static final int[] YPayButton;

  public static final int YPayButton_ypay_button_type = 0;

  public static final int YPayButton_ypay_color_scheme;

  public static final int YPayButton_ypay_corner_radius;

  public static final int YPayButton_ypay_has_outline_border;

  static {
    YPayButton_ypay_color_scheme = 1;
    YPayButton_ypay_corner_radius = 2;
    YPayButton_ypay_has_outline_border = 3;
    // The array comes from the referenced R class. The index constants 0 to 3 must match its entry
    // order; for example, ypay_corner_radius = 2 selects the third entry.
    YPayButton = ru.galsavia.R.styleable.YPayButton;
  }
}
