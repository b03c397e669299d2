/*
 * Lists the SDK's color resource ids as hard-coded int literals rather than references to R, so
 * code can pass them to resource lookups by name. Nothing ties a literal to the generated resource
 * table, so if the app's color resources change, these values must be checked and updated by hand.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class ColorIds {

    /**
     * The values run consecutively from 2131099767 to 2131099785, following the order of the names
     * as listed; a gap or out-of-order value would show that an entry is stale.
     */
    public static final int dolyame_bg_action_button = 2131099767;
    public static final int dolyame_bg_rounded_view = 2131099768;
    public static final int dolyame_black = 2131099769;
    public static final int dolyame_blue1 = 2131099770;
    public static final int dolyame_sf_color_engaging = 2131099771;
    public static final int dolyame_sf_color_error = 2131099772;
    public static final int dolyame_sf_hint_text_selector = 2131099773;
    public static final int dolyame_sf_primary_text_selector = 2131099774;
    public static final int dolyame_sf_row_bg_selector = 2131099775;
    public static final int dolyame_sf_separator_color = 2131099776;
    public static final int dolyame_sf_text_color_disabled = 2131099777;
    public static final int dolyame_sf_text_color_placeholder = 2131099778;
    public static final int dolyame_sf_text_color_primary = 2131099779;
    public static final int dolyame_sf_text_color_secondary = 2131099780;
    public static final int dolyame_textColorPrimary = 2131099781;
    public static final int dolyame_textColorSecondary = 2131099782;
    public static final int dolyame_text_action = 2131099783;
    public static final int dolyame_text_action_button = 2131099784;

    public static final int dolyame_white = 2131099785;
}
