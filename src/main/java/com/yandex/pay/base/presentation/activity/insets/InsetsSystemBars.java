/*
 * A single shared INSTANCE exists, and the private constructor stops callers making more.
 */
package com.yandex.pay.base.presentation.activity.insets;

public final class InsetsSystemBars {

    public static final InsetsSystemBars INSTANCE = new InsetsSystemBars();

    private InsetsSystemBars() {
    }
}
