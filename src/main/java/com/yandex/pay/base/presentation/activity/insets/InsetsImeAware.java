/*
 * Reached only through its single INSTANCE, because the private constructor blocks outside
 * creation.
 */
package com.yandex.pay.base.presentation.activity.insets;

public final class InsetsImeAware {

    public static final InsetsImeAware INSTANCE = new InsetsImeAware();

    private InsetsImeAware() {
    }
}
