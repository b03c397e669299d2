/*
 * Seven static int constants named after navigation graphs; their values differ from the similarly
 * named *_graph fields in ViewIds, so the two classes are not interchangeable.
 */
package com.yandex.pay.bolt;

public abstract class NavGraphIds {
    public static final int ypay_change_split_card_graph = 2131820554;
    public static final int ypay_check_out_web_view_graph = 2131820555;
    public static final int ypay_pay_authorized_graph = 2131820559;
    public static final int ypay_pay_graph = 2131820560;
    public static final int ypay_pay_one_button_payment_graph = 2131820561;
    public static final int ypay_payment_graph = 2131820562;
    public static final int ypay_splash_graph = 2131820563;
}
