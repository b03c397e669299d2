package com.yandex.pay.core.widgets;

/**
 * Drawable resource ids of the core widgets.
 */
public abstract class Drawables {

    /**
     * Compile-time constants: callers compile in the number itself.
     */
    public static final int ypay_bg_switch_thumb = 2131231147;
    public static final int ypay_bg_switch_track = 2131231148;
}
