/*
 * Integer constants named for plus-points, products and split-payment strings.
 */
package com.yandex.pay.core.strings;

public abstract class StringResources {
    /**
     * These are static final int compile-time constants, so callers inline the values when they
     * compile.
     */
    public static final int ypay_plus_cashback_in_points = 2131886081;
    public static final int ypay_plus_points = 2131886082;
    public static final int ypay_products = 2131886083;
    public static final int ypay_split_options_format = 2131886084;
    public static final int ypay_split_payment_announcement_common_format = 2131886085;
    public static final int ypay_split_payment_announcement_format = 2131886086;
    public static final int ypay_split_payment_format = 2131886087;
}
