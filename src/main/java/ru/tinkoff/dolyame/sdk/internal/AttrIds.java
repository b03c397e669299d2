package ru.tinkoff.dolyame.sdk.internal;

/**
 * These are compile-time constants, so javac inlines them at every use. Changing one means
 * recompiling its callers.
 */
public abstract class AttrIds {

    public static final int jl_label = 2130969254;

    /**
     * The dlb_ ids are consecutive and ascending, in the same order as in the StyleableIds arrays.
     */
    public static final int dlb_progressColor = 2130969006;

    public static final int dlb_showProgress = 2130969007;


    public static final int dolyame_sf_state_error = 2130969008;
    public static final int dolyame_sf_state_highlight = 2130969009;
    public static final int dolyame_sf_state_pseudo_focus = 2130969010;


    public static final int sil_floating_label = 2130969717;
    public static final int sil_internal_padding_left = 2130969718;
    public static final int sil_internal_padding_right = 2130969719;
    public static final int sil_label = 2130969720;
    public static final int sil_text = 2130969721;

    public static final int xtil_hint = 2130970048;
    public static final int xtil_hint_bottom_margin = 2130970049;
    public static final int xtil_hint_enabled = 2130970050;
    public static final int xtil_hint_text_color = 2130970051;
    public static final int xtil_hint_text_size = 2130970052;
}
