/*
 * Named int constants collected in one abstract class with no other members. Names are in
 * alphabetical order and values rise strictly with them, so every constant is distinct and can
 * serve as its own switch case label. The screen classes import the separate
 * com.yandex.pay.base.ViewIds, whose keys such as ypay_action_global_ypay_feedbackfragment do not
 * appear here.
 */
package com.yandex.pay.bolt;

public abstract class ViewIds {
    /**
     * by_theme, dark and light are three separate values, so a lookup keyed on them never mistakes
     * one for another.
     */
    public static final int by_theme = 2131361949;
    /**
     * Holds a different value from NavGraphIds.ypay_change_split_card_graph, so the two constants
     * are not interchangeable; the same holds for the other *_graph names here.
     */
    public static final int change_split_card_graph = 2131361967;
    public static final int check_out_web_view_graph = 2131361968;
    public static final int checkout = 2131361973;
    public static final int checkout_web_view = 2131361974;
    public static final int dark = 2131362011;
    public static final int light = 2131362164;
    public static final int pay = 2131362297;
    public static final int pay_authorized_graph = 2131362298;
    public static final int pay_graph = 2131362301;
    public static final int payment_graph = 2131362302;
    public static final int splash_graph = 2131362400;
    /**
     * Eight ypay_action_global_ constants follow; each differs from the plain id sharing its
     * suffix, e.g. this one versus ypay_bindcard3dsfragment further down.
     */
    public static final int ypay_action_global_ypay_bindcard3dsfragment = 2131362537;
    public static final int ypay_action_global_ypay_onebuttonpaymentconfirm3dsfragment = 2131362541;
    public static final int ypay_action_global_ypay_onebuttonpaymentresultfragment = 2131362542;
    public static final int ypay_action_global_ypay_paymentconfirm3dsfragment = 2131362543;
    public static final int ypay_action_global_ypay_paymentloading = 2131362544;
    public static final int ypay_action_global_ypay_paymentresultfailfragment = 2131362545;
    public static final int ypay_action_global_ypay_paymentresultfragment = 2131362546;
    public static final int ypay_action_global_ypay_server_error_fragment = 2131362550;
    public static final int ypay_back_button = 2131362564;
    public static final int ypay_bank_logo = 2131362572;
    public static final int ypay_bindcard3dsfragment = 2131362575;
    public static final int ypay_button = 2131362586;
    public static final int ypay_cancel_button = 2131362587;
    public static final int ypay_change_split_card = 2131362635;
    public static final int ypay_change_split_card_description = 2131362636;
    public static final int ypay_change_split_card_title = 2131362637;
    public static final int ypay_checkoutwebviewfragment = 2131362638;
    /**
     * Five ypay_deeplink_ constants, again with values separate from the graph-named fields above,
     * such as ypay_deeplink_splash_graph versus splash_graph.
     */
    public static final int ypay_deeplink_authorized = 2131362659;
    public static final int ypay_deeplink_change_split_card = 2131362665;
    public static final int ypay_deeplink_check_out_web_view_graph = 2131362666;
    public static final int ypay_deeplink_payment_graph = 2131362669;
    public static final int ypay_deeplink_splash_graph = 2131362670;
    public static final int ypay_imageview_door = 2131362705;
    public static final int ypay_login_button = 2131362721;
    public static final int ypay_login_onboarding_linear_layout = 2131362722;
    public static final int ypay_loginonboardingfragment = 2131362723;
    public static final int ypay_logo = 2131362724;
    public static final int ypay_main_title = 2131362728;
    public static final int ypay_onebuttonpaymentconfirm3dsfragment = 2131362733;
    public static final int ypay_onebuttonpaymentfragment = 2131362734;
    public static final int ypay_onebuttonpaymentresultfragment = 2131362735;
    public static final int ypay_pay_one_button_payment = 2131362740;
    public static final int ypay_pay_one_button_payment_graph_link = 2131362741;
    public static final int ypay_paymentconfirm3dsfragment = 2131362753;
    public static final int ypay_paymentfragment = 2131362754;
    public static final int ypay_paymentloadingfragment = 2131362755;
    public static final int ypay_paymentresultfailfragment = 2131362756;
    public static final int ypay_paymentresultfragment = 2131362757;
    /**
     * These two splash ids are distinct from ypay_action_global_ypay_server_error_fragment, which
     * holds another value entirely.
     */
    public static final int ypay_splash_fragment = 2131362815;
    public static final int ypay_splash_server_error_fragment = 2131362816;
    public static final int ypay_submit_button = 2131362829;
    public static final int ypay_summary = 2131362832;
}
