/*
 * Four int constants named after layouts, held as static fields of an abstract class that has no
 * other members.
 */
package com.yandex.pay.bolt;

public abstract class LayoutIds {
    public static final int ypay_fragment_change_split_card = 2131558574;
    public static final int ypay_fragment_checkout_web_view = 2131558576;
    public static final int ypay_fragment_login_onboarding = 2131558583;
    public static final int ypay_view_pay_button = 2131558649;
}
