/*
 * Singleton with no state whose getScreenKey always yields the same ViewIds constant, so every
 * call through INSTANCE returns one value.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class Confirm3dsScreen {
    public static final Confirm3dsScreen INSTANCE = new Confirm3dsScreen();
    private Confirm3dsScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_confirm3dsfragment2;
    }
}
