/*
 * Singleton that maps to one ViewIds int; getScreenKey takes no inputs, has no side effects and
 * returns that constant on each call.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class ReturnVariantLoadingScreen {
    public static final ReturnVariantLoadingScreen INSTANCE = new ReturnVariantLoadingScreen();
    private ReturnVariantLoadingScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_returnvariantloadingfragment;
    }
}
