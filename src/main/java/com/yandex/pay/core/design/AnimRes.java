package com.yandex.pay.core.design;

/**
 * Points at the app's R.anim by name: aapt v1 gives attr the type id (0x7f01) these anims had.
 */
public abstract class AnimRes {
    public static final int ypay_activity_enter = ru.galsavia.R.anim.ypay_activity_enter;

    public static final int ypay_activity_exit = ru.galsavia.R.anim.ypay_activity_exit;

    public static final int ypay_activity_host_enter = ru.galsavia.R.anim.ypay_activity_host_enter;

    public static final int ypay_activity_host_exit = ru.galsavia.R.anim.ypay_activity_host_exit;

    public static final int ypay_anim_bottomsheet_slide_in = ru.galsavia.R.anim.ypay_anim_bottomsheet_slide_in;

    public static final int ypay_anim_bottomsheet_slide_out = ru.galsavia.R.anim.ypay_anim_bottomsheet_slide_out;

    public static final int ypay_fade_in = ru.galsavia.R.anim.ypay_fade_in;

    public static final int ypay_fade_out = ru.galsavia.R.anim.ypay_fade_out;
}
