/*
 * Holds a flat table of named int constants that other code can pass wherever an int identifier is
 * expected. Nothing here computes or checks them. Each value is a compile-time constant, so the
 * compiler copies it into every class that reads it. A changed number therefore reaches those
 * classes only once they are recompiled too.
 */
package com.yandex.pay.base;

/**
 * Declared abstract and given only static members, so callers read each constant through the class
 * name and never need an instance.
 */
public abstract class LayoutIds {

  /**
   * The entries are sorted by name, and the values rise in that same order, from 2131558560 here
   * to 2131558660 at the end, so a name's place in the list matches its place among the numbers.
   */
  public static final int ypay_activity = 2131558560;
  /**
   * This is the only entry with the dialog prefix. Its value jumps by six from the previous one,
   * so the numbers are not a running index and one constant cannot be derived from another by
   * adding an offset.
   */
  public static final int ypay_dialog_remove_contact = 2131558566;
  /**
   * The fragment-prefixed entries run from here to ypay_fragment_user_settings. Within them the
   * values skip in places, for example from 2131558573 to 2131558575 and from 2131558582 to
   * 2131558587.
   */
  public static final int ypay_fragment_addcard = 2131558567;
  public static final int ypay_fragment_backend_error = 2131558568;
  public static final int ypay_fragment_billing_contact_list = 2131558569;
  public static final int ypay_fragment_bottom_sheet_nav = 2131558570;
  public static final int ypay_fragment_card_list = 2131558571;
  public static final int ypay_fragment_cart = 2131558572;
  public static final int ypay_fragment_cashback_info = 2131558573;
  public static final int ypay_fragment_checkout_auth = 2131558575;
  public static final int ypay_fragment_confirm_3ds = 2131558577;
  public static final int ypay_fragment_create_billing_contact = 2131558578;
  public static final int ypay_fragment_edit_billing_contact = 2131558579;
  public static final int ypay_fragment_error = 2131558580;
  public static final int ypay_fragment_external_link = 2131558581;
  public static final int ypay_fragment_loading = 2131558582;
  public static final int ypay_fragment_one_button_payment = 2131558587;
  public static final int ypay_fragment_payment = 2131558588;
  public static final int ypay_fragment_payment_card_input = 2131558589;
  public static final int ypay_fragment_payment_result = 2131558590;
  public static final int ypay_fragment_splash = 2131558591;
  public static final int ypay_fragment_split_info = 2131558592;
  public static final int ypay_fragment_user_settings = 2131558593;
  /**
   * The item-prefixed entries begin here, directly after the last fragment value (2131558593 to
   * 2131558594). They run without gaps up to 2131558629, so each name in this group has the next
   * number after its predecessor.
   */
  public static final int ypay_item_backend_feedback_info = 2131558594;
  public static final int ypay_item_cart_divider = 2131558595;
  public static final int ypay_item_cart_item = 2131558596;
  public static final int ypay_item_cart_shimmer = 2131558597;
  public static final int ypay_item_cart_total_amount = 2131558598;
  public static final int ypay_item_cashback_header = 2131558599;
  public static final int ypay_item_cashback_info_content = 2131558600;
  public static final int ypay_item_cashback_loyalty_conditions = 2131558601;
  public static final int ypay_item_contact_list_screen_add = 2131558602;
  public static final int ypay_item_contact_list_screen_add_loader = 2131558603;
  public static final int ypay_item_contact_list_screen_contact = 2131558604;
  public static final int ypay_item_contact_list_screen_header = 2131558605;
  public static final int ypay_item_contact_list_screen_loader = 2131558606;
  public static final int ypay_item_divider = 2131558607;
  public static final int ypay_item_merchant_title = 2131558608;
  public static final int ypay_item_payment_default_add_method = 2131558609;
  public static final int ypay_item_payment_default_methods = 2131558610;
  public static final int ypay_item_payment_default_plus_card = 2131558611;
  public static final int ypay_item_payment_default_unavailable_split = 2131558612;
  public static final int ypay_item_payment_extra_loading_shimmer = 2131558613;
  public static final int ypay_item_payment_result_card = 2131558614;
  public static final int ypay_item_payment_result_cart = 2131558615;
  public static final int ypay_item_payment_result_error_button_back = 2131558616;
  public static final int ypay_item_payment_result_error_code = 2131558617;
  public static final int ypay_item_payment_result_error_loading = 2131558618;
  public static final int ypay_item_payment_result_repeat_payment = 2131558619;
  public static final int ypay_item_payment_result_split = 2131558620;
  public static final int ypay_item_payment_result_summary = 2131558621;
  public static final int ypay_item_payment_result_unknown_error = 2131558622;
  public static final int ypay_item_payment_screen_billing_contact = 2131558623;
  public static final int ypay_item_payment_screen_cart = 2131558624;
  public static final int ypay_item_payment_screen_summary = 2131558625;
  public static final int ypay_item_payment_snippet = 2131558626;
  public static final int ypay_item_payment_split_items = 2131558627;
  public static final int ypay_item_payment_split_splitview = 2131558628;
  public static final int ypay_item_user_settings_list_item = 2131558629;
  /**
   * The view-prefixed entries start here, after a gap from 2131558629 to 2131558631. They keep
   * skipping in places, for example from 2131558650 to 2131558654.
   */
  public static final int ypay_view_backend_feedback = 2131558631;
  public static final int ypay_view_bottom_bar = 2131558633;
  public static final int ypay_view_bottom_bar_with_agrement = 2131558634;
  public static final int ypay_view_card_input = 2131558636;
  public static final int ypay_view_card_input_collapsed_card_number = 2131558637;
  public static final int ypay_view_card_list_item_card = 2131558638;
  public static final int ypay_view_card_list_item_footer = 2131558639;
  public static final int ypay_view_card_list_item_header = 2131558640;
  public static final int ypay_view_card_number_input = 2131558641;
  public static final int ypay_view_contact_field_input_empty = 2131558642;
  public static final int ypay_view_contact_field_input_not_empty = 2131558643;
  public static final int ypay_view_contact_item = 2131558644;
  public static final int ypay_view_cvn_input = 2131558645;
  public static final int ypay_view_expiration_date_input = 2131558646;
  public static final int ypay_view_main_button_with_price = 2131558648;
  public static final int ypay_view_payment_snippet = 2131558650;
  public static final int ypay_view_snackbar = 2131558654;
  public static final int ypay_view_summary = 2131558659;
  /**
   * This is the last and largest value. Because the values strictly rise, no two constants share a
   * number, so a switch over them has no duplicate case labels.
   */
  public static final int ypay_view_webview = 2131558660;
}
