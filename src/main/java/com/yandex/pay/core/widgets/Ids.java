/*
 * Integer Android resource ids for the views that the databinding classes look up with
 * ViewBindings.findChildViewById; when a lookup fails, the binding turns the id back into its
 * resource name for the error message.
 */
package com.yandex.pay.core.widgets;

/**
 * View ids of the core widgets.
 */
public abstract class Ids {

    /**
     * MainButtonBinding looks up its icon ImageView under this id, the only one here without the
     * ypay_ prefix.
     */
    public static final int icon = 2131362118;
    /**
     * BadgePlusPointsBinding reads this id together with ypay_badge_text.
     */
    public static final int ypay_badge_image = 2131362569;
    public static final int ypay_badge_main_container = 2131362570;
    public static final int ypay_badge_text = 2131362571;
    public static final int ypay_card_info = 2131362593;
    public static final int ypay_card_logo = 2131362600;
    public static final int ypay_card_network = 2131362601;
    public static final int ypay_card_plus_button_text = 2131362603;
    public static final int ypay_card_plus_logo = 2131362604;
    public static final int ypay_card_plus_title = 2131362605;
    public static final int ypay_carousel_card_last4 = 2131362613;
    /**
     * CarouselCardBinding and CarouselNewCardBinding both look up their logo image under this id.
     */
    public static final int ypay_carousel_card_logo = 2131362614;
    public static final int ypay_carousel_card_network = 2131362615;
    public static final int ypay_cashback_badge = 2131362625;
    /**
     * MainButtonBinding expects a LinearLayout under this id.
     */
    public static final int ypay_container_mainbutton = 2131362650;
    public static final int ypay_image_arrow_navigation = 2131362701;
    public static final int ypay_image_plus = 2131362702;
    public static final int ypay_plus_card_button = 2131362759;
    public static final int ypay_plus_card_container_main = 2131362760;
    public static final int ypay_plus_card_container_text = 2131362761;
    public static final int ypay_plus_card_radio_accessory_state = 2131362762;
    public static final int ypay_plus_card_small_background = 2131362763;
    public static final int ypay_plus_card_small_badge = 2131362764;
    public static final int ypay_plus_card_small_container_subtitle = 2131362765;
    /**
     * CarouselCardBinding binds this as a plain View, not as a specific widget type.
     */
    public static final int ypay_plus_card_small_data = 2131362766;
    public static final int ypay_plus_card_small_logo = 2131362767;
    public static final int ypay_plus_card_small_subtitle = 2131362768;
    public static final int ypay_plus_card_small_title = 2131362769;
    public static final int ypay_plus_card_subline_text = 2131362770;
    /**
     * CarouselNewCardBinding also binds this as a plain View.
     */
    public static final int ypay_plus_new_card_data = 2131362771;
    public static final int ypay_plus_point_return_why = 2131362772;
    public static final int ypay_plus_points_return = 2131362773;
    /**
     * BaseCardBinding binds its radio accessory ImageView under this id.
     */
    public static final int ypay_radio_accessory_state = 2131362784;
    public static final int ypay_shimmer_balance = 2131362801;
    /**
     * The view under this id is assigned to a SmallPlusCardView in CarouselPlusCardBinding, so
     * another view type would throw ClassCastException.
     */
    public static final int ypay_small_plus_card = 2131362810;
    public static final int ypay_textview = 2131362840;
    public static final int ypay_title_return = 2131362851;
    public static final int ypay_title_subtext = 2131362852;
    public static final int ypay_title_text = 2131362853;
}
