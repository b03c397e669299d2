/*
 * Holds a single literal id, 2130903041, which javac inlines into each reader.
 */
package com.yandex.pay.core.design;

public abstract class LayoutRes {
    public static final int ypay_linear_gradient_plus_glyph = 2130903041;
}
