/*
 * Singleton carrying one fixed int screen key, copied from com.yandex.pay.base.ViewIds, which
 * getScreenKey hands back unchanged.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class AddCardConfirm3dsScreen {
    /**
     * Set once when the class is initialized; getScreenKey returns this cached value.
     */
    private static final int screenKey = ViewIds.ypay_action_global_ypay_addcardconfirm3dsfragment;

    public static final AddCardConfirm3dsScreen INSTANCE = new AddCardConfirm3dsScreen();
    private AddCardConfirm3dsScreen() {}

    public int getScreenKey() {
        return screenKey;
    }
}
