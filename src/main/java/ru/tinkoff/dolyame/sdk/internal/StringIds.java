/*
 * Holds the SDK's string resource ids as fixed literals, consecutive from 2132017329 to 2132017347
 * in name order, so screens can look up titles, error texts and button labels through one class.
 */
package ru.tinkoff.dolyame.sdk.internal;

public abstract class StringIds {

    public static final int dolyame_auth_title = 2132017329;

    /**
     * Each error case comes as a description or text paired with a title, here and in the
     * error_auth and error groups below; a screen shows both ids together.
     */
    public static final int dolyame_bid_already_created_error_description = 2132017330;
    public static final int dolyame_bid_already_created_error_title = 2132017331;

    public static final int dolyame_common_continue = 2132017332;
    public static final int dolyame_common_return_to_shop = 2132017333;
    public static final int dolyame_dolyame_not_available = 2132017334;
    public static final int dolyame_error_auth_new_number = 2132017335;
    public static final int dolyame_error_auth_text = 2132017336;
    public static final int dolyame_error_auth_title = 2132017337;
    public static final int dolyame_error_call_support = 2132017338;
    public static final int dolyame_error_text = 2132017339;
    public static final int dolyame_error_title = 2132017340;
    public static final int dolyame_error_try_again = 2132017341;
    public static final int dolyame_info_loading_text = 2132017342;
    /**
     * The two sf counter strings cover an empty field and a remaining-symbols count, which are two
     * separate ids.
     */
    public static final int dolyame_sf_max_symbol_counter_empty = 2132017343;
    public static final int dolyame_sf_max_symbol_counter_remaining = 2132017344;
    public static final int dolyame_test_build_payment_success_button = 2132017345;
    public static final int dolyame_test_build_pending_button = 2132017346;
    public static final int dolyame_test_build_rejected_button = 2132017347;
}
