/*
 * Holds six literal ids, 2130837542 to 2130837547, one per name in string order; because javac
 * inlines them, changed values reach callers only after recompiling.
 */
package com.yandex.pay.core.design;

public abstract class DrawableRes {
    public static final int ypay_back_button_resize = 2130837542;

    public static final int ypay_slide_in_to_left = 2130837543;

    public static final int ypay_slide_in_to_right = 2130837544;

    public static final int ypay_slide_out_to_left = 2130837545;

    public static final int ypay_slide_out_to_right = 2130837546;

    public static final int ypay_text_view_link_selector = 2130837547;
}
