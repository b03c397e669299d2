/*
 * Private-constructor singleton; getScreenKey returns a fixed ViewIds int, identical on every call
 * since the class holds no mutable state.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class FeedbackScreen {
    public static final FeedbackScreen INSTANCE = new FeedbackScreen();
    private FeedbackScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_feedbackfragment;
    }
}
