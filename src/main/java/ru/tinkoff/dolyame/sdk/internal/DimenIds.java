/*
 * Holds five dimension resource ids as fixed literals, consecutive from 2131165337, for loader
 * size, padding, row height and two text sizes.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class DimenIds {
    public static final int dolyame_loader_size = 2131165337;
    public static final int dolyame_sf_horizontal_padding_default = 2131165338;
    public static final int dolyame_sf_min_row_height = 2131165339;
    public static final int dolyame_sf_text_size_default = 2131165340;
    public static final int dolyame_sf_text_size_small = 2131165341;
}
