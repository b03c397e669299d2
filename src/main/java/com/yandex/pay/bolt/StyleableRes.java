/*
 * Int array YPayButton plus four index constants that point into it, one per slot.
 */
package com.yandex.pay.bolt;

public abstract class StyleableRes {
    public static final int[] YPayButton = {2130970056, 2130970057, 2130970058, 2130970059};
    /**
     * Indexes 0 to 3 follow array order, so YPayButton[YPayButton_ypay_corner_radius] is the third
     * element; reordering the array means renumbering these.
     */
    public static final int YPayButton_ypay_button_type = 0;
    public static final int YPayButton_ypay_color_scheme = 1;
    public static final int YPayButton_ypay_corner_radius = 2;
    public static final int YPayButton_ypay_has_outline_border = 3;
}
