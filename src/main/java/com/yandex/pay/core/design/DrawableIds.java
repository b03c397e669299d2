/*
 * Maps drawable names to fixed int literals, and other classes inline these compile-time
 * constants, so a caller sees a changed value only after it is recompiled. The values rise
 * strictly in declaration order, which is the alphabetical order of the names, and no two are
 * equal. Unlike StyleableIds, which reads its values from R.styleable, nothing here follows a
 * change made elsewhere; a value changes only by editing this class.
 */
package com.yandex.pay.core.design;

/**
 * Declared abstract, so it can't be created directly with new; every member is static and is read
 * through the class name, as in DrawableIds.ypay_ic_close.
 */
public abstract class DrawableIds {

    /**
     * This is the only name without the ypay_ prefix, and it has the widest gap in the list:
     * 2131231010, which is 109 below the next value, 2131231119.
     */
    public static final int is_unknown_error = 2131231010;

    public static final int ypay_bg_avatar_round = 2131231119;

    public static final int ypay_bg_bottom_sheet = 2131231120;

    public static final int ypay_bg_button_outlined = 2131231121;

    public static final int ypay_bg_button_shimmer = 2131231122;

    public static final int ypay_bg_card_border = 2131231123;

    public static final int ypay_bg_card_input_view = 2131231124;

    public static final int ypay_bg_card_shimmer = 2131231125;

    /**
     * The dark, light and system variants take adjacent values, 2131231126 to 2131231128; nothing
     * here links the three, so the caller chooses one.
     */
    public static final int ypay_bg_checkout_button_dark = 2131231126;

    public static final int ypay_bg_checkout_button_light = 2131231127;

    public static final int ypay_bg_checkout_button_system = 2131231128;

    public static final int ypay_bg_circle = 2131231129;

    public static final int ypay_bg_dialog = 2131231130;

    public static final int ypay_bg_edit_text = 2131231131;

    public static final int ypay_bg_line_divider_decorator = 2131231132;

    public static final int ypay_bg_main_button = 2131231133;

    public static final int ypay_bg_main_button_price = 2131231134;

    public static final int ypay_bg_main_button_stub = 2131231135;

    public static final int ypay_bg_round_default_soft = 2131231136;

    public static final int ypay_bg_round_shimmer = 2131231137;

    public static final int ypay_bg_selected_card = 2131231138;

    /**
     * Values follow the names as text, not the number at the end of each name: radius_12 is
     * 2131231140, radius_20 is 2131231141, radius_24 is 2131231142 and radius_8 is 2131231143, so
     * the smallest number in a name has the largest value.
     */
    public static final int ypay_bg_shimmer_gray_radius_12 = 2131231139;

    public static final int ypay_bg_shimmer_radius_12 = 2131231140;

    public static final int ypay_bg_shimmer_radius_20 = 2131231141;

    public static final int ypay_bg_shimmer_radius_24 = 2131231142;

    public static final int ypay_bg_shimmer_radius_8 = 2131231143;

    public static final int ypay_bg_snackbar = 2131231144;

    /**
     * Values jump here from 2131231144 to 2131231149. Gaps also follow ypay_card_border,
     * ypay_cursor, ypay_ic_new_card, ypay_ic_no_signal, ypay_ic_plus_icon_white and
     * ypay_ic_split_info, so a value can't be worked out by counting from its neighbours.
     */
    public static final int ypay_box_bg_main_button = 2131231149;

    public static final int ypay_box_bg_main_button_inverted = 2131231150;

    public static final int ypay_box_bg_payment_basement = 2131231151;

    public static final int ypay_box_bg_plus_badge = 2131231152;

    public static final int ypay_box_main_container = 2131231153;

    public static final int ypay_box_main_container_green = 2131231154;

    public static final int ypay_box_main_container_selected = 2131231155;

    public static final int ypay_box_plus_card_button = 2131231156;

    public static final int ypay_brand_logo_nfc_28 = 2131231157;

    public static final int ypay_button_loader_black = 2131231158;

    public static final int ypay_button_loader_white = 2131231159;

    /**
     * Despite the similar name, this value (2131231160) is not ypay_bg_card_border (2131231123);
     * swapping one name for the other changes the value a caller passes.
     */
    public static final int ypay_card_border = 2131231160;

    public static final int ypay_cursor = 2131231163;

    public static final int ypay_handle = 2131231169;

    public static final int ypay_header_logo_black = 2131231170;

    public static final int ypay_header_logo_red = 2131231171;

    public static final int ypay_ic_american_express = 2131231172;

    public static final int ypay_ic_arrow = 2131231173;

    public static final int ypay_ic_arrow_short = 2131231174;

    public static final int ypay_ic_avatar_placeholder = 2131231175;

    public static final int ypay_ic_back = 2131231176;

    public static final int ypay_ic_backend_feedback_error = 2131231177;

    public static final int ypay_ic_backend_feedback_spinner = 2131231178;

    public static final int ypay_ic_backend_feedback_success = 2131231179;

    public static final int ypay_ic_backend_feedback_success_mark = 2131231180;

    public static final int ypay_ic_card_item_add_plus = 2131231181;

    /**
     * The four radio states each have their own value, 2131231182 to 2131231185; not_checked comes
     * after locked only because of alphabetical order.
     */
    public static final int ypay_ic_card_item_radio_checked = 2131231182;

    public static final int ypay_ic_card_item_radio_disabled = 2131231183;

    public static final int ypay_ic_card_item_radio_locked = 2131231184;

    public static final int ypay_ic_card_item_radio_not_checked = 2131231185;

    /**
     * This ypay_ic_card_network_ family and the shorter names further down hold different values
     * for similar names: ypay_ic_card_network_visa is 2131231197, while ypay_ic_visa_light is
     * 2131231252.
     */
    public static final int ypay_ic_card_network_amex = 2131231186;

    public static final int ypay_ic_card_network_diners = 2131231187;

    public static final int ypay_ic_card_network_discover = 2131231188;

    public static final int ypay_ic_card_network_humocard = 2131231189;

    public static final int ypay_ic_card_network_jcb = 2131231190;

    public static final int ypay_ic_card_network_maestro = 2131231191;

    public static final int ypay_ic_card_network_mastercard = 2131231192;

    public static final int ypay_ic_card_network_mir = 2131231193;

    public static final int ypay_ic_card_network_unionpay = 2131231194;

    public static final int ypay_ic_card_network_unknown = 2131231195;

    public static final int ypay_ic_card_network_uzcard = 2131231196;

    public static final int ypay_ic_card_network_visa = 2131231197;

    public static final int ypay_ic_card_network_visa_electron = 2131231198;

    public static final int ypay_ic_cart_gray = 2131231199;

    public static final int ypay_ic_clear_edit = 2131231200;

    public static final int ypay_ic_close = 2131231201;

    public static final int ypay_ic_content_copy = 2131231202;

    public static final int ypay_ic_discover = 2131231203;

    public static final int ypay_ic_edit = 2131231204;

    public static final int ypay_ic_edit_locked = 2131231205;

    public static final int ypay_ic_ellipse_loading = 2131231206;

    public static final int ypay_ic_error = 2131231207;

    public static final int ypay_ic_error_mark = 2131231208;

    public static final int ypay_ic_humocard = 2131231209;

    public static final int ypay_ic_jcb = 2131231210;

    public static final int ypay_ic_license_agreement = 2131231211;

    /**
     * There is one constant for each pairing of dark or light with en or ru (2131231212 to
     * 2131231215), and none for any other pairing.
     */
    public static final int ypay_ic_logo_dark_theme_en = 2131231212;

    public static final int ypay_ic_logo_dark_theme_ru = 2131231213;

    public static final int ypay_ic_logo_light_theme_en = 2131231214;

    public static final int ypay_ic_logo_light_theme_ru = 2131231215;

    public static final int ypay_ic_logo_splash = 2131231216;

    public static final int ypay_ic_maestro = 2131231217;

    public static final int ypay_ic_mastercard = 2131231218;

    public static final int ypay_ic_mir = 2131231219;

    public static final int ypay_ic_new_card = 2131231220;

    public static final int ypay_ic_nfc_reader = 2131231222;

    public static final int ypay_ic_nfc_spinner = 2131231223;

    public static final int ypay_ic_no_signal = 2131231224;

    /**
     * Values rise by one from ypay_ic_plus_11 (2131231226) to ypay_ic_plus_20 (2131231229),
     * whatever the spacing of the numbers in the names.
     */
    public static final int ypay_ic_plus_11 = 2131231226;

    public static final int ypay_ic_plus_12 = 2131231227;

    public static final int ypay_ic_plus_13 = 2131231228;

    public static final int ypay_ic_plus_20 = 2131231229;

    public static final int ypay_ic_plus_card = 2131231230;

    public static final int ypay_ic_plus_icon_white = 2131231231;

    public static final int ypay_ic_plus_white_13 = 2131231233;

    public static final int ypay_ic_profile = 2131231234;

    public static final int ypay_ic_refresh = 2131231235;

    public static final int ypay_ic_right = 2131231236;

    public static final int ypay_ic_splash_screen = 2131231237;

    public static final int ypay_ic_split_info = 2131231238;

    public static final int ypay_ic_split_watermelon = 2131231240;

    public static final int ypay_ic_success = 2131231241;

    public static final int ypay_ic_success_small_white = 2131231242;

    public static final int ypay_ic_trash = 2131231243;

    public static final int ypay_ic_union_pay = 2131231244;

    public static final int ypay_ic_unknown_bank = 2131231245;

    public static final int ypay_ic_unknown_error_24 = 2131231246;

    /**
     * Each dark and light pair has separate values; ypay_ic_visa_dark is 2131231249 and
     * ypay_ic_visa_light is 2131231252, and the visa_electron pair sorts between them.
     */
    public static final int ypay_ic_uzcard_dark = 2131231247;

    public static final int ypay_ic_uzcard_light = 2131231248;

    public static final int ypay_ic_visa_dark = 2131231249;

    public static final int ypay_ic_visa_electron_dark = 2131231250;

    public static final int ypay_ic_visa_electron_light = 2131231251;

    public static final int ypay_ic_visa_light = 2131231252;

    public static final int ypay_img_biometric_failed = 2131231253;

    public static final int ypay_img_door = 2131231254;

    public static final int ypay_img_nfc_disabled = 2131231255;

    public static final int ypay_img_nfc_enabled = 2131231256;

    public static final int ypay_img_payment_result_failed = 2131231257;

    public static final int ypay_img_split_info_watermelon = 2131231258;

    public static final int ypay_logo_plus_card = 2131231259;

    /**
     * This is the same dark, light and system triple as the checkout button backgrounds, here with
     * values 2131231260 to 2131231262.
     */
    public static final int ypay_pay_button_card_number_background_dark = 2131231260;

    public static final int ypay_pay_button_card_number_background_light = 2131231261;

    public static final int ypay_pay_button_card_number_background_system = 2131231262;

    public static final int ypay_ripple_card = 2131231263;

    /**
     * This is the highest value in the list, so the rising order holds only if any name sorting
     * after this one gets a larger value.
     */
    public static final int ypay_shadow_top = 2131231264;
}
