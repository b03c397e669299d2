/*
 * Holds the SDK's drawable resource ids as fixed literals, consecutive from 2131230967 to
 * 2131230974 in name order.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class DrawableIds {

    /**
     * Shares its name with ColorIds.dolyame_bg_rounded_view but has a different value, so the two
     * constants are not interchangeable.
     */
    public static final int dolyame_bg_rounded_view = 2131230967;
    public static final int dolyame_ic_back = 2131230968;
    public static final int dolyame_ic_close = 2131230969;
    public static final int dolyame_ic_info = 2131230970;
    public static final int dolyame_ic_logo = 2131230971;
    public static final int dolyame_ic_logo_dolyame = 2131230972;
    public static final int dolyame_sf_cancel_rounded = 2131230973;
    public static final int dolyame_sf_cursor = 2131230974;
}
