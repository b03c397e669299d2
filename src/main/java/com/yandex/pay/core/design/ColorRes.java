/*
 * Maps colour names to integer ids as compile-time constants, one field per name, in a class that
 * cannot be instantiated. The ids rise by exactly one per field, in the order the names sort as
 * strings, from 2131100508 to 2131100662. Unlike AnimRes, which copies its values from R.anim,
 * these are literals, so they change only when edited here. Because javac inlines static final
 * literals, callers compiled against old values keep them until rebuilt.
 */
package com.yandex.pay.core.design;

public abstract class ColorRes {
    /**
     * The first three fields show the ordering rule: bottom, card_icon and top take 2131100508,
     * 2131100509 and 2131100510 because that is their alphabetical order.
     */
    public static final int ypay_background_hsgradient_bottom = 2131100508;

    public static final int ypay_background_hsgradient_card_icon = 2131100509;

    public static final int ypay_background_hsgradient_top = 2131100510;

    public static final int ypay_background_plus_home = 2131100511;

    public static final int ypay_background_primary = 2131100512;

    public static final int ypay_background_scanner = 2131100513;

    public static final int ypay_background_secondary = 2131100514;

    public static final int ypay_bg_default_light = 2131100515;

    public static final int ypay_bg_default_soft = 2131100516;

    public static final int ypay_border = 2131100517;

    public static final int ypay_border_icon = 2131100518;

    public static final int ypay_border_icon_inverted = 2131100519;

    public static final int ypay_border_negative = 2131100520;

    public static final int ypay_border_outlined_default = 2131100521;

    /**
     * Within each button prefix, normal sorts before pressed, so the pairs sit side by side: for
     * example, primary_normal is 2131100527 and primary_pressed is 2131100528.
     */
    public static final int ypay_button_disabled = 2131100522;

    public static final int ypay_button_inverted_normal = 2131100523;

    public static final int ypay_button_inverted_pressed = 2131100524;

    public static final int ypay_button_inverted_static_normal = 2131100525;

    public static final int ypay_button_inverted_static_pressed = 2131100526;

    public static final int ypay_button_primary_normal = 2131100527;

    public static final int ypay_button_primary_pressed = 2131100528;

    public static final int ypay_button_secondary_normal = 2131100529;

    public static final int ypay_button_secondary_pressed = 2131100530;

    public static final int ypay_button_secondary_static_normal = 2131100531;

    public static final int ypay_button_secondary_static_pressed = 2131100532;

    /**
     * The palette has eight families with six steps each, 48 ids in a row, so ypay_color_n_k
     * equals 2131100533 + (n - 1) * 6 + (k / 100 - 1). For color_2_100 that is 2131100533 + 6 + 0
     * = 2131100539, and for color_8_600 it is 2131100533 + 42 + 5 = 2131100580. This holds only
     * while the block stays contiguous.
     */
    public static final int ypay_color_1_100 = 2131100533;

    public static final int ypay_color_1_200 = 2131100534;

    public static final int ypay_color_1_300 = 2131100535;

    public static final int ypay_color_1_400 = 2131100536;

    public static final int ypay_color_1_500 = 2131100537;

    public static final int ypay_color_1_600 = 2131100538;

    public static final int ypay_color_2_100 = 2131100539;

    public static final int ypay_color_2_200 = 2131100540;

    public static final int ypay_color_2_300 = 2131100541;

    public static final int ypay_color_2_400 = 2131100542;

    public static final int ypay_color_2_500 = 2131100543;

    public static final int ypay_color_2_600 = 2131100544;

    public static final int ypay_color_3_100 = 2131100545;

    public static final int ypay_color_3_200 = 2131100546;

    public static final int ypay_color_3_300 = 2131100547;

    public static final int ypay_color_3_400 = 2131100548;

    public static final int ypay_color_3_500 = 2131100549;

    public static final int ypay_color_3_600 = 2131100550;

    public static final int ypay_color_4_100 = 2131100551;

    public static final int ypay_color_4_200 = 2131100552;

    public static final int ypay_color_4_300 = 2131100553;

    public static final int ypay_color_4_400 = 2131100554;

    public static final int ypay_color_4_500 = 2131100555;

    public static final int ypay_color_4_600 = 2131100556;

    public static final int ypay_color_5_100 = 2131100557;

    public static final int ypay_color_5_200 = 2131100558;

    public static final int ypay_color_5_300 = 2131100559;

    public static final int ypay_color_5_400 = 2131100560;

    public static final int ypay_color_5_500 = 2131100561;

    public static final int ypay_color_5_600 = 2131100562;

    public static final int ypay_color_6_100 = 2131100563;

    public static final int ypay_color_6_200 = 2131100564;

    public static final int ypay_color_6_300 = 2131100565;

    public static final int ypay_color_6_400 = 2131100566;

    public static final int ypay_color_6_500 = 2131100567;

    public static final int ypay_color_6_600 = 2131100568;

    public static final int ypay_color_7_100 = 2131100569;

    public static final int ypay_color_7_200 = 2131100570;

    public static final int ypay_color_7_300 = 2131100571;

    public static final int ypay_color_7_400 = 2131100572;

    public static final int ypay_color_7_500 = 2131100573;

    public static final int ypay_color_7_600 = 2131100574;

    public static final int ypay_color_8_100 = 2131100575;

    public static final int ypay_color_8_200 = 2131100576;

    public static final int ypay_color_8_300 = 2131100577;

    public static final int ypay_color_8_400 = 2131100578;

    public static final int ypay_color_8_500 = 2131100579;

    public static final int ypay_color_8_600 = 2131100580;

    /**
     * A name sorts before any longer name it prefixes, so each _disabled variant follows its base:
     * control_default is 2131100583 and control_default_disabled is 2131100584.
     */
    public static final int ypay_control_active_dark = 2131100581;

    public static final int ypay_control_active_dark_disabled = 2131100582;

    public static final int ypay_control_default = 2131100583;

    public static final int ypay_control_default_disabled = 2131100584;

    public static final int ypay_control_handle_default = 2131100585;

    public static final int ypay_control_handle_disabled = 2131100586;

    public static final int ypay_decor_neutral_100 = 2131100587;

    public static final int ypay_decor_neutral_1200 = 2131100588;

    /**
     * These are ordered as strings, not as numbers: 0, 100, 200, 300, 400, 50, 500 and so on. So
     * ypay_default_50 is 2131100594, between default_400 at 2131100593 and default_500 at
     * 2131100595, and the ids cannot be indexed by the numeric suffix.
     */
    public static final int ypay_default_0 = 2131100589;

    public static final int ypay_default_100 = 2131100590;

    public static final int ypay_default_200 = 2131100591;

    public static final int ypay_default_300 = 2131100592;

    public static final int ypay_default_400 = 2131100593;

    public static final int ypay_default_50 = 2131100594;

    public static final int ypay_default_500 = 2131100595;

    public static final int ypay_default_600 = 2131100596;

    public static final int ypay_default_700 = 2131100597;

    public static final int ypay_default_800 = 2131100598;

    public static final int ypay_default_900 = 2131100599;

    public static final int ypay_edit_text_cursor = 2131100600;

    public static final int ypay_empty = 2131100601;

    /**
     * First, fourth, second and third are in alphabetical order, so the ids 2131100602 to
     * 2131100605 do not follow the word order: fourth is 2131100603 and second is 2131100604.
     */
    public static final int ypay_fill_plus_first = 2131100602;

    public static final int ypay_fill_plus_fourth = 2131100603;

    public static final int ypay_fill_plus_second = 2131100604;

    public static final int ypay_fill_plus_third = 2131100605;

    public static final int ypay_fill_split_negative_first = 2131100606;

    public static final int ypay_fill_split_negative_second = 2131100607;

    public static final int ypay_fill_split_positive_first = 2131100608;

    public static final int ypay_fill_split_positive_second = 2131100609;

    public static final int ypay_gofoglr_0 = 2131100610;

    public static final int ypay_gofoglr_100 = 2131100611;

    public static final int ypay_link_default = 2131100612;

    public static final int ypay_link_default_hovered = 2131100613;

    public static final int ypay_overlay = 2131100614;

    public static final int ypay_payment_button_background = 2131100615;

    public static final int ypay_payment_button_card_background = 2131100616;

    public static final int ypay_payment_button_edge_effect = 2131100617;

    /**
     * ypay_savings_bg_theme_n equals 2131100617 + n for n from 1 to 5; for example, theme_3 is
     * 2131100620.
     */
    public static final int ypay_savings_bg_theme_1 = 2131100618;

    public static final int ypay_savings_bg_theme_2 = 2131100619;

    public static final int ypay_savings_bg_theme_3 = 2131100620;

    public static final int ypay_savings_bg_theme_4 = 2131100621;

    public static final int ypay_savings_bg_theme_5 = 2131100622;

    public static final int ypay_separator = 2131100623;

    public static final int ypay_separator_inverted = 2131100624;

    public static final int ypay_shadow = 2131100625;

    public static final int ypay_shimmer_highlight_skeleton = 2131100626;

    public static final int ypay_skeleton = 2131100627;

    public static final int ypay_static_black = 2131100628;

    public static final int ypay_static_brand = 2131100629;

    public static final int ypay_static_brand_pressed = 2131100630;

    public static final int ypay_static_cashback = 2131100631;

    public static final int ypay_static_white = 2131100632;

    public static final int ypay_surface_elevated_0 = 2131100633;

    public static final int ypay_surface_elevated_100 = 2131100634;

    public static final int ypay_surface_elevated_200 = 2131100635;

    /**
     * The _dark name sorts right after its shorter base, so surface_elevated_200 is 2131100635 and
     * surface_elevated_200_dark is 2131100636.
     */
    public static final int ypay_surface_elevated_200_dark = 2131100636;

    public static final int ypay_surface_submerged = 2131100637;

    public static final int ypay_system_focus = 2131100638;

    public static final int ypay_text_link_normal = 2131100639;

    public static final int ypay_text_link_pressed = 2131100640;

    public static final int ypay_text_negative = 2131100641;

    public static final int ypay_text_on_accent = 2131100642;

    public static final int ypay_text_plus_glyph_end = 2131100643;

    public static final int ypay_text_plus_glyph_middle = 2131100644;

    public static final int ypay_text_plus_glyph_start = 2131100645;

    public static final int ypay_text_plus_solid = 2131100646;

    public static final int ypay_text_plus_text_end = 2131100647;

    public static final int ypay_text_plus_text_start = 2131100648;

    public static final int ypay_text_positive = 2131100649;

    /**
     * The text_primary base comes first and its _dark, _inverted, _static and _static_inverted
     * forms follow in sorted order, so the base is 2131100650 and the four variants take
     * 2131100651 to 2131100654.
     */
    public static final int ypay_text_primary = 2131100650;

    public static final int ypay_text_primary_dark = 2131100651;

    public static final int ypay_text_primary_inverted = 2131100652;

    public static final int ypay_text_primary_static = 2131100653;

    public static final int ypay_text_primary_static_inverted = 2131100654;

    public static final int ypay_text_quaternary = 2131100655;

    public static final int ypay_text_quaternary_inverted = 2131100656;

    public static final int ypay_text_secondary = 2131100657;

    public static final int ypay_text_secondary_inverted = 2131100658;

    public static final int ypay_text_secondary_static = 2131100659;

    public static final int ypay_text_secondary_static_inverted = 2131100660;

    public static final int ypay_text_tertiary = 2131100661;

    /**
     * This is the highest id; counting from 2131100508 up to 2131100662 gives 155 values, one for
     * each of the 155 fields above.
     */
    public static final int ypay_text_tertiary_inverted = 2131100662;
}
