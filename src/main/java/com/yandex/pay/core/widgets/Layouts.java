/*
 * Layout resource ids passed to LayoutInflater.inflate by the binding classes, one layout per
 * binding.
 */
package com.yandex.pay.core.widgets;

/**
 * Layout resource ids of the core widgets.
 */
public abstract class Layouts {

    public static final int ypay_badge_plus_points = 2131558561;
    public static final int ypay_base_card_delegate = 2131558562;
    public static final int ypay_carousel_card_delegate = 2131558563;
    public static final int ypay_carousel_new_card_delegate = 2131558564;
    public static final int ypay_carousel_plus_card_delegate = 2131558565;
    public static final int ypay_view_basement_plus = 2131558632;
    /**
     * MainButtonBinding inflates this layout straight into the parent, so its views become the
     * parent's content.
     */
    public static final int ypay_view_main_button = 2131558647;
    public static final int ypay_view_plus_card_big = 2131558651;
    public static final int ypay_view_plus_card_delegate = 2131558652;
    public static final int ypay_view_plus_card_small = 2131558653;
}
