/*
 * Holds a flat table of named int constants and nothing else: no methods, no instance state, and
 * being abstract the class is not meant to be created, so every field is read statically as
 * ViewIds.name. Each field is a compile-time constant, so Java copies its value into any class
 * that reads it. A class compiled against an old value keeps that number until it is rebuilt, so
 * changing a value here means recompiling everything that uses it. The names follow no single
 * scheme and the values are not listed in numeric order, so constants must be looked up by name,
 * never by position or by range.
 */
package com.yandex.pay.base;

/**
 * Resource ids of views, navigation graphs, destinations and actions.
 */
public abstract class ViewIds {

    /**
     * As a constant variable, each field here can be used as a case label in a switch and in other
     * constant expressions; turning any of them into a non-final or computed field would break
     * such uses at compile time.
     */
    public static final int ypay_card_item_radio = 2131362599;
    public static final int ypay_item_divider = 2131362710;
    public static final int ypay_snackbar_icon = 2131362811;
    public static final int ypay_snackbar_subtitle = 2131362812;
    public static final int ypay_snackbar_title = 2131362813;
    public static final int ypay_title_dot = 2131362848;
    public static final int ypay_title_label = 2131362849;
    /**
     * The list is not sorted by value. Here price holds 2131362315, while the line above holds
     * 2131362849 and the line below holds 2131362711, so neighbouring lines say nothing about
     * neighbouring values.
     */
    public static final int price = 2131362315;
    public static final int ypay_item_subtitle = 2131362711;
    public static final int ypay_quantity = 2131362783;
    public static final int ypay_accessory_image = 2131362531;
    public static final int ypay_accessory_images_flow = 2131362532;
    public static final int ypay_shimmer = 2131362799;
    public static final int ypay_main_button = 2131362727;
    public static final int ypay_bottom_button = 2131362578;
    public static final int ypay_first_subtitle = 2131362696;
    public static final int ypay_carousel_items = 2131362616;
    public static final int ypay_item_third_title = 2131362712;
    public static final int ypay_accrued_points_title = 2131362533;
    public static final int ypay_license_agreement_text = 2131362716;
    public static final int ypay_cashback_subtitle_text = 2131362633;
    public static final int ypay_textview_title = 2131362845;
    public static final int ypay_plus_view = 2131362774;
    public static final int ypay_textview_merchant_info = 2131362844;
    public static final int ypay_text = 2131362834;
    public static final int ypay_title = 2131362846;
    public static final int ypay_text_error_code = 2131362837;
    public static final int ypay_imageview = 2131362703;
    public static final int ypay_protected_text = 2131362782;
    public static final int ypay_cashback_plus_points_progress_view = 2131362631;
    public static final int ypay_total = 2131362854;
    public static final int ypay_repeat_payment_title = 2131362790;
    public static final int ypay_sum = 2131362831;
    public static final int ypay_repeat_payment_subtitle = 2131362789;
    public static final int ypay_close = 2131362640;
    public static final int ypay_try_again_button = 2131362855;
    public static final int ypay_back_to_shop_button = 2131362565;
    public static final int ypay_nfc_icon = 2131362729;
    public static final int ypay_view = 2131362868;
    public static final int ypay_back_button = 2131362564;
    public static final int ypay_card_title = 2131362608;
    public static final int ypay_payment_result_return_image = 2131362748;
    public static final int ypay_dialog_title = 2131362673;
    public static final int ypay_add_new_card = 2131362553;
    public static final int ypay_textview_header = 2131362842;
    public static final int ypay_error_fragment = 2131362683;
    public static final int ypay_header_space = 2131362699;
    public static final int ypay_error_imageview = 2131362684;
    public static final int ypay_title_merchant = 2131362850;
    public static final int surname = 2131362425;
    /**
     * Unprefixed names and their ypay_ counterparts are separate constants with different values.
     * email is 2131362056 while ypay_email is 2131362678, and phone is 2131362306 while ypay_phone
     * is 2131362758, so swapping one for the other changes which id is used.
     */
    public static final int email = 2131362056;
    public static final int ypay_title_count_products = 2131362847;
    public static final int ypay_avatar = 2131362562;
    public static final int ypay_header_avatar = 2131362698;
    public static final int ypay_button = 2131362586;
    public static final int ypay_view_header = 2131362870;
    public static final int ypay_edit_handler = 2131362675;
    public static final int ypay_avatar_handler = 2131362563;
    public static final int ypay_payment_popup_nfchint = 2131362744;
    public static final int ypay_clear_indicator = 2131362639;
    public static final int ypay_split_view = 2131362827;
    public static final int ypay_radio_state = 2131362785;
    public static final int ypay_edit_text_background = 2131362676;
    public static final int ypay_summary_view = 2131362833;
    public static final int ypay_error_title = 2131362688;
    public static final int phone = 2131362306;
    public static final int ypay_card_number_input = 2131362602;
    public static final int ypay_card_input_view = 2131362596;
    public static final int ypay_cashback_plus_points_per_month_text_view = 2131362630;
    public static final int ypay_contact_item_radio = 2131362645;
    public static final int ypay_linearlayout = 2131362717;
    public static final int ypay_cashback_linear_layout_subtitle = 2131362628;
    public static final int ypay_cart_main_button = 2131362619;
    public static final int ypay_pan_input_text_hint = 2131362738;
    public static final int ypay_imageview3 = 2131362704;
    public static final int ypay_nfc_popup_hint = 2131362730;
    public static final int lockable_items = 2131362171;
    public static final int ypay_settings_list = 2131362797;
    public static final int ypay_accept_button = 2131362530;
    public static final int ypay_progress_subtitle = 2131362779;
    public static final int ypay_payment_back_button = 2131362742;
    public static final int ypay_text_loyalty_conditions = 2131362839;
    public static final int textFlow = 2131362448;
    public static final int ypay_input_text = 2131362708;
    public static final int horizontal_guideline = 2131362113;
    public static final int ypay_summary = 2131362832;
    public static final int ypay_pan_input_text_masked = 2131362739;
    public static final int ypay_container_merchant_name = 2131362651;
    public static final int ypay_error_main_button = 2131362686;
    public static final int ypay_cashback_exceptions_text_view = 2131362626;
    public static final int scroll_area = 2131362354;
    public static final int ypay_plus_view_container = 2131362775;
    public static final int ypay_card_error = 2131362591;
    public static final int ypay_shadow_divider = 2131362798;
    /**
     * Graph, destination and action ids begin to appear from here, but they stay mixed with plain
     * names such as title and main_button. The kind of an id cannot be told from its place in the
     * list, only from its name.
     */
    public static final int user_settings_graph = 2131362505;
    public static final int billing_contacts_grpah = 2131361908;
    public static final int base_plus_card = 2131361903;
    public static final int ypay_addcardconfirm3dsfragment = 2131362554;
    public static final int error_graph = 2131362062;
    public static final int cash_back_graph = 2131361958;
    public static final int card_list_graph = 2131361955;
    public static final int external_link_graph = 2131362068;
    public static final int ypay_cardlistfragment = 2131362611;
    /**
     * Several ypay_action_global_ names end with the name of another constant in this class, here
     * ypay_editcontactfragment further down. The two still hold different values, 2131362539 and
     * 2131362677, so one cannot be used in place of the other.
     */
    public static final int ypay_action_global_ypay_editcontactfragment = 2131362539;
    public static final int ypay_returnvariantloadingfragment = 2131362793;
    public static final int ypay_deeplink_split_info_graph = 2131362671;
    public static final int ypay_backend_feedback_info_view = 2131362567;
    public static final int ypay_bottomsheetnavstub = 2131362584;
    public static final int card_binding_continuous_graph = 2131361953;
    public static final int ypay_usersettingsfragment = 2131362867;
    public static final int title = 2131362476;
    public static final int ypay_cashbackinfofragment = 2131362634;
    public static final int ypay_deeplink_cat_graph = 2131362664;
    public static final int add_card_graph = 2131361874;
    /**
     * Likewise this action and ypay_confirm3dsfragment2 share a suffix but hold 2131362538 and
     * 2131362641 respectively.
     */
    public static final int ypay_action_global_ypay_confirm3dsfragment2 = 2131362538;
    public static final int main_button = 2131362176;
    public static final int ypay_action_global_ypay_addcardconfirm3dsfragment = 2131362534;
    public static final int ypay_card_binding_layout = 2131362589;
    public static final int ypay_addcardloadingfragment = 2131362556;
    public static final int name = 2131362243;
    public static final int container = 2131361992;
    public static final int ypay_returnvariantconfirm3dsfragment = 2131362791;
    public static final int ypay_split_info_graph = 2131362818;
    public static final int ypay_deeplink_cash_back_graph = 2131362663;
    public static final int ypay_contact_item_group = 2131362644;
    public static final int ypay_boxloaderview = 2131362585;
    public static final int ypay_add_label = 2131362552;
    public static final int ypay_returnvariantfeedbackfragment = 2131362792;
    public static final int ypay_deeplink_error_graph = 2131362668;
    public static final int ypay_card_expiration_date_input = 2131362592;
    public static final int ypay_contact_name = 2131362647;
    public static final int ypay_root_container = 2131362794;
    public static final int ypay_spacer = 2131362814;
    public static final int ypay_input_error = 2131362706;
    public static final int ypay_deeplink_bottomsheet_nav_graph = 2131362661;
    public static final int ypay_confirm3dsfragment2 = 2131362641;
    public static final int ypay_deeplink_create_contact_graph = 2131362667;
    public static final int ypay_error_indicator_image = 2131362685;
    public static final int ypay_remove_icon = 2131362787;
    public static final int ypay_deeplink_billing_contact_graph = 2131362660;
    public static final int ypay_external_link_graph = 2131362693;
    public static final int ypay_card_item_image = 2131362598;
    public static final int ypay_cards_list = 2131362612;
    public static final int ypay_card_cvv_input = 2131362590;
    public static final int ypay_expiration_date_input_text_hint = 2131362692;
    public static final int ypay_repeat_payment_carousel = 2131362788;
    public static final int ypay_cvn_input_text_hint = 2131362656;
    public static final int ypay_card_input_state_text_view = 2131362595;
    public static final int ypay_user_settings_graph = 2131362866;
    public static final int ypay_cart_scroll_view = 2131362621;
    public static final int ypay_input_hint = 2131362707;
    public static final int ypay_card_bank_logo = 2131362588;
    public static final int ypay_feedbackfragment = 2131362695;
    public static final int ypay_unknown_error_imageview = 2131362861;
    public static final int ypay_deeplink_card_list_graph = 2131362662;
    public static final int ypay_bottom_sheet_container_graph = 2131362579;
    public static final int ypay_bottom_bar = 2131362576;
    public static final int ypay_confirm_3ds_subtitle = 2131362642;
    public static final int ypay_base_payment_methods = 2131362573;
    public static final int ypay_unavailable_split_main_container = 2131362857;
    public static final int ypay_textView_total_amount = 2131362836;
    public static final int ypay_pan_input_text = 2131362737;
    public static final int ypay_unknown_error_title = 2131362865;
    public static final int ypay_shimmer_cart_info = 2131362803;
    public static final int ypay_confirm_3ds_title = 2131362643;
    public static final int ypay_backend_feedback = 2131362566;
    public static final int ypay_loading_progress = 2131362718;
    public static final int ypay_cart_header_constraint_layout = 2131362618;
    public static final int ypay_deeplink_add_card_graph = 2131362658;
    public static final int ypay_cvn_input_text = 2131362655;
    public static final int ypay_backendfeedbackfragment = 2131362568;
    public static final int ypay_label = 2131362715;
    public static final int ypay_split_info_watermelon = 2131362819;
    public static final int ypay_cart_summary = 2131362622;
    public static final int ypay_shimmerframelayout = 2131362809;
    public static final int ypay_error_subtitle = 2131362687;
    public static final int ypay_pan_input_label = 2131362736;
    public static final int ypay_textview4 = 2131362841;
    public static final int payment_snippet_view = 2131362303;
    public static final int ypay_cartfragment = 2131362623;
    public static final int ypay_card_input_error_label = 2131362594;
    public static final int ypay_shimmer_plus_card_view = 2131362807;
    public static final int ypay_addcardfragment = 2131362555;
    public static final int ypay_payment_type = 2131362751;
    public static final int ypay_cardinputfragment = 2131362609;
    public static final int ypay_shimmer_add_card = 2131362800;
    public static final int ypay_action_global_ypay_returnvariantfeedbackfragment = 2131362548;
    /**
     * Identifiers are case-sensitive, so ypay_textView_sum and ypay_textView_total_amount, with a
     * capital V, are matched separately from the lower-case ypay_textview_ entries such as
     * ypay_textview_header.
     */
    public static final int ypay_textView_sum = 2131362835;
    public static final int ypay_expiration_date_input_text = 2131362691;
    public static final int ypay_cvn_input_label = 2131362654;
    public static final int ypay_container_label = 2131362649;
    public static final int ypay_error_back = 2131362682;
    public static final int top_handle = 2131362482;
    public static final int ypay_shimmer_cards = 2131362802;
    public static final int ypay_cancel_button = 2131362587;
    public static final int ypay_shimmer_cart_sum = 2131362804;
    public static final int ypay_cardinputreturnvariantfragment = 2131362610;
    public static final int ypay_action_global_ypay_addcardloadingfragment = 2131362535;
    public static final int ypay_payment_header_bar = 2131362743;
    public static final int ypay_logo = 2131362724;
    public static final int ypay_cart_recycler_data = 2131362620;
    public static final int ypay_shimmer_label = 2131362806;
    public static final int ypay_payment_result_recycler = 2131362747;
    public static final int ypay_bottomsheet_nav_fragment = 2131362582;
    public static final int split_result_view = 2131362404;
    public static final int card_binding_return = 2131361954;
    public static final int ypay_webview = 2131362871;
    public static final int ypay_shimmer_icon = 2131362805;
    public static final int ypay_payment_type_title = 2131362752;
    public static final int ypay_bottomsheet_nav_graph = 2131362583;
    public static final int ypay_item_title = 2131362713;
    public static final int ypay_cashback_main_button = 2131362629;
    public static final int ypay_unknown_error_info = 2131362862;
    public static final int ypay_payment_result_return_title = 2131362750;
    public static final int ypay_shimmer_text = 2131362808;
    public static final int ypay_unavailable_split_image_watermelon = 2131362856;
    public static final int ypay_progress_title = 2131362780;
    public static final int ypay_deeplink_add_card_continuous_graph = 2131362657;
    public static final int ypay_progress_image = 2131362777;
    public static final int ypay_add_icon = 2131362551;
    public static final int ypay_payment_result_cart_recycler = 2131362745;
    public static final int ypay_expiration_date_input_label = 2131362690;
    public static final int ypay_payment_result_container_pluspoints = 2131362746;
    public static final int ypay_createcontactfragment = 2131362653;
    public static final int ypay_cart_back_button = 2131362617;
    public static final int cart_graph = 2131361957;
    /**
     * containerWebView and ypay_webview are separate names with values 2131361997 and 2131362871;
     * code has to pick the one it means by exact name.
     */
    public static final int containerWebView = 2131361997;
    public static final int content_root = 2131362000;
    /**
     * content_root, root_view and ypay_root_container are three distinct constants, 2131362000,
     * 2131362339 and 2131362794, despite their similar names.
     */
    public static final int root_view = 2131362339;
    public static final int ypay_action_global_ypay_backendfeedbackfragment = 2131362536;
    public static final int ypay_action_global_ypay_feedbackfragment = 2131362540;
    public static final int ypay_action_global_ypay_returnvariantconfirm3dsfragment = 2131362547;
    public static final int ypay_action_global_ypay_returnvariantloadingfragment = 2131362549;
    public static final int ypay_billingcontactlistfragment = 2131362574;
    public static final int ypay_card_item_accessory_image = 2131362597;
    public static final int ypay_card_selection_subtitle = 2131362606;
    public static final int ypay_card_selection_title = 2131362607;
    public static final int ypay_cashback_back_button = 2131362624;
    public static final int ypay_cashback_linear_layout_header = 2131362627;
    public static final int ypay_cashback_recycler_view = 2131362632;
    public static final int ypay_contact_list = 2131362646;
    public static final int ypay_editcontactfragment = 2131362677;
    public static final int ypay_email = 2131362678;
    public static final int ypay_externallinkfragment = 2131362694;
    public static final int ypay_icon = 2131362700;
    public static final int ypay_loading_subtitle = 2131362719;
    public static final int ypay_loading_title = 2131362720;
    public static final int ypay_logo2 = 2131362725;
    public static final int ypay_payment_result_return_points = 2131362749;
    public static final int ypay_phone = 2131362758;
    public static final int ypay_recycler = 2131362786;
    public static final int ypay_second_subtitle = 2131362796;
    public static final int ypay_splitinfofragment = 2131362828;
    /**
     * All fields share the plain int type, with no wrapper type per kind of id. The compiler
     * therefore accepts any of them wherever an int is expected, and nothing here stops a graph id
     * from being passed where a view id is meant.
     */
    public static final int ypay_subtitle = 2131362830;
    public static final int ypay_text_header = 2131362838;
    public static final int ypay_textview_link = 2131362843;
    public static final int ypay_unavailable_split_text_subtitle = 2131362858;
    public static final int ypay_unavailable_split_text_title = 2131362859;
    public static final int ypay_unknown_error_code_for_support = 2131362860;
    public static final int ypay_unknown_error_subtitle = 2131362863;
    public static final int ypay_unknown_error_textview_session_id = 2131362864;
    public static final int ypay_view2 = 2131362869;
    /**
     * New entries can go anywhere in the list, since order carries no meaning. They must stay
     * public static final with a literal or constant value for them to be usable in switch labels
     * and inlined like the others.
     */
    public static final int ypay_webview_stub = 2131362872;
}
