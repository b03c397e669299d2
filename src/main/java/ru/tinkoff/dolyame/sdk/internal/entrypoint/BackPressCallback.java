/*
 * Intercepts system back presses and sends each one to the activity's confirm action instead of
 * the default back behavior.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final DolyameActivity activity;

    public BackPressCallback(DolyameActivity activity) {
        // Passing true creates the callback enabled, so it handles back presses as soon as it is
        // registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.getOnConfirmAction().invoke();
    }
}
