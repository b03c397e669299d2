/*
 * Holds no fields; the single INSTANCE answers getScreenKey with one ViewIds constant, which never
 * changes between calls.
 */
package com.yandex.pay.base.presentation.navigation.screen;

import com.yandex.pay.base.ViewIds;

public final class ReturnVariantFeedbackScreen {
    public static final ReturnVariantFeedbackScreen INSTANCE = new ReturnVariantFeedbackScreen();
    private ReturnVariantFeedbackScreen() {}

    public int getScreenKey() {
        return ViewIds.ypay_action_global_ypay_returnvariantfeedbackfragment;
    }
}
