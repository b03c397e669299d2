/*
 * Publishes the app's attribute ids as constants read from R.attr rather than written as numbers.
 * StyleableIds builds its attribute arrays from these values, so each group here fills one of
 * those arrays.
 */
package ru.tinkoff.dolyame.sdk.internal;

import ru.galsavia.R;

/**
 * The app's R.attr ids by name: aapt v1 gives attrs another type id than the original build, so
 * these can't keep their numbers.
 */
public abstract class AttrIds {

    /**
     * jl_label is the only entry of StyleableIds.DolyameJoinerLayout, at index 0.
     */
    public static final int jl_label = R.attr.jl_label;

    /**
     * These two fill StyleableIds.DolyameLoadingButton in this order: progress color at index 0,
     * show-progress at 1.
     */
    public static final int dlb_progressColor = R.attr.dlb_progressColor;

    public static final int dlb_showProgress = R.attr.dlb_showProgress;


    /**
     * The three sf state attributes fill StyleableIds.DolyameSF at indexes 0 to 2 in the order
     * listed.
     */
    public static final int dolyame_sf_state_error = R.attr.dolyame_sf_state_error;
    public static final int dolyame_sf_state_highlight = R.attr.dolyame_sf_state_highlight;
    public static final int dolyame_sf_state_pseudo_focus = R.attr.dolyame_sf_state_pseudo_focus;


    /**
     * The five sil_ attributes fill indexes 1 to 5 of StyleableIds.DolyameSmartInputLayout, after
     * android inputType at 0.
     */
    public static final int sil_floating_label = R.attr.sil_floating_label;
    public static final int sil_internal_padding_left = R.attr.sil_internal_padding_left;
    public static final int sil_internal_padding_right = R.attr.sil_internal_padding_right;
    public static final int sil_label = R.attr.sil_label;
    public static final int sil_text = R.attr.sil_text;

    /**
     * The five xtil_ attributes fill StyleableIds.DolyameXTextInputLayout at indexes 0 to 4.
     */
    public static final int xtil_hint = R.attr.xtil_hint;
    public static final int xtil_hint_bottom_margin = R.attr.xtil_hint_bottom_margin;
    public static final int xtil_hint_enabled = R.attr.xtil_hint_enabled;
    public static final int xtil_hint_text_color = R.attr.xtil_hint_text_color;
    public static final int xtil_hint_text_size = R.attr.xtil_hint_text_size;
}
