package com.yandex.pay.core.design;

/**
 * Eight consecutive values, 2130772021 through 2130772028, in the alphabetical order of the names.
 */
public abstract class AnimRes {
    public static final int ypay_activity_enter = 2130772021;

    public static final int ypay_activity_exit = 2130772022;

    public static final int ypay_activity_host_enter = 2130772023;

    public static final int ypay_activity_host_exit = 2130772024;

    public static final int ypay_anim_bottomsheet_slide_in = 2130772025;

    public static final int ypay_anim_bottomsheet_slide_out = 2130772026;

    public static final int ypay_fade_in = 2130772027;

    public static final int ypay_fade_out = 2130772028;
}
