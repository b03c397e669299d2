/*
 * Pairs attribute arrays with index constants for reading styled attributes: each array lists
 * attribute ids from AttrIds or the platform, and each int constant is the position of one
 * attribute in its array. Code passes an array to obtainStyledAttributes and then reads the
 * returned TypedArray by these indexes, so an index must always equal its attribute's position in
 * the matching array. For example, DolyameLoadingButton_dlb_progressColor is 0 and reads
 * AttrIds.dlb_progressColor, the first array element.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class StyleableIds {

    /**
     * Index into DolyameJoinerLayout, whose single element is AttrIds.jl_label.
     */
    public static final int DolyameJoinerLayout_jl_label = 0; // R.attr.jl_label

    public static final int DolyameLoadingButton_dlb_progressColor = 0; // R.attr.dlb_progressColor

    /**
     * Reads slot 1 of DolyameLoadingButton; reordering that array without changing this value
     * would read the progress color instead.
     */
    public static final int DolyameLoadingButton_dlb_showProgress = 1; // R.attr.dlb_showProgress


    /**
     * Indexes 0 to 2 follow the order of the DolyameSF array: error, highlight, pseudo focus.
     */
    public static final int DolyameSF_dolyame_sf_state_error = 0; // R.attr.dolyame_sf_state_error

    public static final int DolyameSF_dolyame_sf_state_highlight = 1; // R.attr.dolyame_sf_state_highlight

    public static final int DolyameSF_dolyame_sf_state_pseudo_focus = 2; // R.attr.dolyame_sf_state_pseudo_focus


    /**
     * Slot 0 holds the platform inputType attribute, which shifts every sil_ index below up by
     * one; sil_text, for example, is the sixth element and so has index 5.
     */
    public static final int DolyameSmartInputLayout_android_inputType = 0; // android:inputType

    public static final int DolyameSmartInputLayout_sil_floating_label = 1; // R.attr.sil_floating_label

    public static final int DolyameSmartInputLayout_sil_internal_padding_left = 2; // R.attr.sil_internal_padding_left

    public static final int DolyameSmartInputLayout_sil_internal_padding_right = 3; // R.attr.sil_internal_padding_right

    public static final int DolyameSmartInputLayout_sil_label = 4; // R.attr.sil_label

    public static final int DolyameSmartInputLayout_sil_text = 5; // R.attr.sil_text


    /**
     * Indexes 0 to 4 match the DolyameXTextInputLayout array element for element, from hint
     * through hint text size.
     */
    public static final int DolyameXTextInputLayout_xtil_hint = 0; // R.attr.xtil_hint

    public static final int DolyameXTextInputLayout_xtil_hint_bottom_margin = 1; // R.attr.xtil_hint_bottom_margin

    public static final int DolyameXTextInputLayout_xtil_hint_enabled = 2; // R.attr.xtil_hint_enabled

    public static final int DolyameXTextInputLayout_xtil_hint_text_color = 3; // R.attr.xtil_hint_text_color

    public static final int DolyameXTextInputLayout_xtil_hint_text_size = 4; // R.attr.xtil_hint_text_size

    // field for DolyameLoadingButton
    public static final int[] DolyameLoadingButton = new int[]{
            AttrIds.dlb_progressColor,
            AttrIds.dlb_showProgress
    };

    // field for DolyameSF
    public static final int[] DolyameSF = new int[]{
            AttrIds.dolyame_sf_state_error,
            AttrIds.dolyame_sf_state_highlight,
            AttrIds.dolyame_sf_state_pseudo_focus
    };

    // field for DolyameJoinerLayout
    public static final int[] DolyameJoinerLayout = new int[]{
            AttrIds.jl_label
    };

    // field for DolyameSmartInputLayout
    public static final int[] DolyameSmartInputLayout = new int[]{
            android.R.attr.inputType,
            AttrIds.sil_floating_label,
            AttrIds.sil_internal_padding_left,
            AttrIds.sil_internal_padding_right,
            AttrIds.sil_label,
            AttrIds.sil_text
    };

    // field for DolyameXTextInputLayout
    public static final int[] DolyameXTextInputLayout = new int[]{
            AttrIds.xtil_hint,
            AttrIds.xtil_hint_bottom_margin,
            AttrIds.xtil_hint_enabled,
            AttrIds.xtil_hint_text_color,
            AttrIds.xtil_hint_text_size
    };
}
