/*
 * Another table of compile-time int constants, held like LayoutIds in an abstract class with only
 * static fields. Values rise with the name order from 2131820544 to 2131820565 and skip in places,
 * for example from 2131820544 to 2131820546 and from 2131820557 to 2131820564.
 */
package com.yandex.pay.base;

public abstract class NavGraphIds {

    public static final int ypay_add_card_graph = 2131820544;
    public static final int ypay_billing_contacts_grpah = 2131820546;
    public static final int ypay_bottom_sheet_container_graph = 2131820547;
    public static final int ypay_bottomsheet_nav_graph = 2131820548;
    public static final int ypay_card_binding_continuous_graph = 2131820549;
    public static final int ypay_card_binding_return_graph = 2131820550;
    public static final int ypay_card_list_graph = 2131820551;
    public static final int ypay_cart_graph = 2131820552;
    public static final int ypay_cashback_graph = 2131820553;
    public static final int ypay_error_graph = 2131820556;
    public static final int ypay_external_link_graph = 2131820557;
    public static final int ypay_split_info_graph = 2131820564;
    public static final int ypay_user_settings_graph = 2131820565;
}
