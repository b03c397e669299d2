/*
 * Maps dimension names to integer ids as literal compile-time constants in a class that cannot be
 * instantiated. Ids rise in the string order of the names, from 2131166020 to 2131166127, but not
 * always by one. After ypay_corner_radius the next field is six higher, and after
 * ypay_match_constraints the step is two, so adding an offset to an id across those points gives
 * the wrong field. As in ColorRes, javac inlines each value, so a changed literal reaches readers
 * only after they are recompiled.
 */
package com.yandex.pay.core.design;

public abstract class DimenRes {
    /**
     * Sizes sort as large, max, medium, small, which gives the ids 2131166020 to 2131166023; the
     * id order therefore says nothing about size order.
     */
    public static final int ypay_avatar_size_large = 2131166020;

    public static final int ypay_avatar_size_max = 2131166021;

    public static final int ypay_avatar_size_medium = 2131166022;

    public static final int ypay_avatar_size_small = 2131166023;

    public static final int ypay_back_button_height = 2131166024;

    public static final int ypay_back_button_min_width = 2131166025;

    /**
     * Because "height" sorts before "width", the three heights take 2131166026 to 2131166028
     * before the widths take 2131166029 to 2131166031, each group in large, medium, small order.
     */
    public static final int ypay_bank_icon_height_large = 2131166026;

    public static final int ypay_bank_icon_height_medium = 2131166027;

    public static final int ypay_bank_icon_height_small = 2131166028;

    public static final int ypay_bank_icon_width_large = 2131166029;

    public static final int ypay_bank_icon_width_medium = 2131166030;

    public static final int ypay_bank_icon_width_small = 2131166031;

    public static final int ypay_bottomsheet_top_handle = 2131166032;

    public static final int ypay_button_corner_radius = 2131166033;

    public static final int ypay_button_height = 2131166034;

    public static final int ypay_button_min_width = 2131166035;

    public static final int ypay_card_header_item_top_margin = 2131166036;

    public static final int ypay_card_item_height = 2131166037;

    public static final int ypay_card_list_bg_corner_radius = 2131166038;

    public static final int ypay_card_list_body_margin = 2131166039;

    public static final int ypay_card_list_logo_size = 2131166040;

    public static final int ypay_card_list_radio_size = 2131166041;

    public static final int ypay_card_number_input_collapsed_width = 2131166042;

    public static final int ypay_cashback_screen_content_top_margin = 2131166043;

    public static final int ypay_corner_radius = 2131166044;

    /**
     * ypay_corner_radius is 2131166044 but this field is 2131166050, so code stepping from one id
     * to the next must not cross this point.
     */
    public static final int ypay_edit_contact_title_top_margin = 2131166050;

    public static final int ypay_edit_text_height = 2131166051;

    public static final int ypay_feedback_content_margin_bottom = 2131166052;

    public static final int ypay_feedback_content_margin_top = 2131166053;

    public static final int ypay_feedback_progress_icon_size = 2131166054;

    /**
     * The grid names sort as strings: grid_1 is 2131166055, grid_10 is 2131166056, grid_12 is
     * 2131166057, grid_124 is 2131166058 and so on, and grid_2 only comes at 2131166063, after
     * grid_18. The suffix cannot be turned into an id by arithmetic.
     */
    public static final int ypay_grid_1 = 2131166055;

    public static final int ypay_grid_10 = 2131166056;

    public static final int ypay_grid_12 = 2131166057;

    public static final int ypay_grid_124 = 2131166058;

    public static final int ypay_grid_132 = 2131166059;

    public static final int ypay_grid_14 = 2131166060;

    public static final int ypay_grid_16 = 2131166061;

    public static final int ypay_grid_18 = 2131166062;

    public static final int ypay_grid_2 = 2131166063;

    public static final int ypay_grid_20 = 2131166064;

    public static final int ypay_grid_22 = 2131166065;

    public static final int ypay_grid_24 = 2131166066;

    public static final int ypay_grid_26 = 2131166067;

    public static final int ypay_grid_268 = 2131166068;

    public static final int ypay_grid_28 = 2131166069;

    public static final int ypay_grid_30 = 2131166070;

    public static final int ypay_grid_300 = 2131166071;

    public static final int ypay_grid_32 = 2131166072;

    public static final int ypay_grid_36 = 2131166073;

    public static final int ypay_grid_4 = 2131166074;

    public static final int ypay_grid_40 = 2131166075;

    public static final int ypay_grid_48 = 2131166076;

    public static final int ypay_grid_52 = 2131166077;

    public static final int ypay_grid_6 = 2131166078;

    public static final int ypay_grid_60 = 2131166079;

    public static final int ypay_grid_64 = 2131166080;

    public static final int ypay_grid_72 = 2131166081;

    public static final int ypay_grid_8 = 2131166082;

    public static final int ypay_grid_84 = 2131166083;

    public static final int ypay_grid_90 = 2131166084;

    public static final int ypay_grid_96 = 2131166085;

    /**
     * Letters sort after digits, so grid_empty follows grid_96 and takes 2131166086.
     */
    public static final int ypay_grid_empty = 2131166086;

    public static final int ypay_item_backend_feedback_info_margin = 2131166087;

    public static final int ypay_license_agreement_height = 2131166088;

    public static final int ypay_login_onboarding_button_top_margin = 2131166089;

    public static final int ypay_login_onboarding_merchant_name_top_margin = 2131166090;

    /**
     * Heights run large, max, medium, min, small from 2131166091 to 2131166095. Among the widths,
     * max_width_with_percent at 2131166098 falls between width_max at 2131166097 and width_medium
     * at 2131166099.
     */
    public static final int ypay_logo_height_large = 2131166091;

    public static final int ypay_logo_height_max = 2131166092;

    public static final int ypay_logo_height_medium = 2131166093;

    public static final int ypay_logo_height_min = 2131166094;

    public static final int ypay_logo_height_small = 2131166095;

    public static final int ypay_logo_width_large = 2131166096;

    public static final int ypay_logo_width_max = 2131166097;

    public static final int ypay_logo_width_max_width_with_percent = 2131166098;

    public static final int ypay_logo_width_medium = 2131166099;

    public static final int ypay_logo_width_min = 2131166100;

    public static final int ypay_logo_width_small = 2131166101;

    public static final int ypay_match_constraints = 2131166102;

    /**
     * ypay_match_constraints is 2131166102 and this field is 2131166104, a step of two.
     */
    public static final int ypay_padding_base_screen = 2131166104;

    public static final int ypay_plus_points_view_elevation = 2131166105;

    public static final int ypay_plus_points_view_horizontal_padding = 2131166106;

    public static final int ypay_plus_points_view_radius = 2131166107;

    public static final int ypay_plus_points_view_vertical_padding = 2131166108;

    public static final int ypay_plus_view_height = 2131166109;

    public static final int ypay_remove_contact_dialog_accept_button_top_margin = 2131166110;

    public static final int ypay_remove_contact_dialog_bottom_padding = 2131166111;

    public static final int ypay_remove_contact_dialog_horizontal_margin = 2131166112;

    public static final int ypay_remove_contact_dialog_top_padding = 2131166113;

    public static final int ypay_shimmer_cart_info_height = 2131166114;

    public static final int ypay_shimmer_cart_info_width = 2131166115;

    public static final int ypay_shimmer_cart_sum_height = 2131166116;

    public static final int ypay_shimmer_cart_sum_width = 2131166117;

    public static final int ypay_shimmer_license_height = 2131166118;

    public static final int ypay_shimmer_license_long_width = 2131166119;

    public static final int ypay_shimmer_license_short_width = 2131166120;

    public static final int ypay_snackbar_margin_horizontal = 2131166121;

    public static final int ypay_snackbar_margin_top = 2131166122;

    public static final int ypay_switch_toggle_height = 2131166123;

    public static final int ypay_switch_toggle_thumb_padding = 2131166124;

    public static final int ypay_switch_toggle_width = 2131166125;

    public static final int ypay_text_size_16 = 2131166126;

    /**
     * This is the highest id. The 102 fields span 108 ids from 2131166020; the six values not used
     * are the ones skipped at the two larger steps.
     */
    public static final int ypay_text_size_18 = 2131166127;
}
