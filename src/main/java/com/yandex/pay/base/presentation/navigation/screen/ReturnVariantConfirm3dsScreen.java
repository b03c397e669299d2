/*
 * Singleton for one screen key: INSTANCE is the sole object and getScreenKey returns the constant
 * read from com.yandex.pay.base.ViewIds.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class ReturnVariantConfirm3dsScreen {
    public static final ReturnVariantConfirm3dsScreen INSTANCE = new ReturnVariantConfirm3dsScreen();
    private ReturnVariantConfirm3dsScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_returnvariantconfirm3dsfragment;
    }
}
