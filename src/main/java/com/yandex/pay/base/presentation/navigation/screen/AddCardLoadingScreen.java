/*
 * Stateless singleton: INSTANCE is built once and the private constructor blocks any other
 * instance, while getScreenKey reads its ViewIds key on every call.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class AddCardLoadingScreen {
    public static final AddCardLoadingScreen INSTANCE = new AddCardLoadingScreen();
    private AddCardLoadingScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_addcardloadingfragment;
    }
}
