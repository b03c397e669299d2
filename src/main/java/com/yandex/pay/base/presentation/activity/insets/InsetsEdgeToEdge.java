/*
 * Holds one shared INSTANCE, and the private constructor prevents any other instance.
 */
package com.yandex.pay.base.presentation.activity.insets;

public final class InsetsEdgeToEdge {

    public static final InsetsEdgeToEdge INSTANCE = new InsetsEdgeToEdge();

    private InsetsEdgeToEdge() {
    }
}
