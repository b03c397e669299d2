/*
 * Stateless singleton exposing one int key; getScreenKey returns the ViewIds value directly, and
 * only INSTANCE exists because the constructor is private.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class BackendFeedbackScreen {
    public static final BackendFeedbackScreen INSTANCE = new BackendFeedbackScreen();
    private BackendFeedbackScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_backendfeedbackfragment;
    }
}
