/*
 * Binds the full scanner screen: a back button, an enter-manually text view and two nested
 * sub-layouts, each wrapped by its own binding class. bind checks direct children in order and
 * hands each sub-layout to NfcScanEnableBinding.bind or NfcScanProgressBinding.bind as soon as it
 * is found. The result therefore holds both state layouts at once. Any missing view, here or
 * inside a sub-layout, ends binding with a NullPointerException.
 */
package com.yandex.pay.feature.nfc.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.feature.nfc.impl.NfcIds;

/**
 * Биндинг экрана сканирования NFC
 */
public final class NfcScannerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView backButton;

    /**
     * Wraps the view under ypay_disabled_layout with the enable-state binding.
     */
    @NonNull
    public final NfcScanEnableBinding ypayDisabledLayout;

    @NonNull
    public final NfcScanProgressBinding ypayEnabledLayout;

    @NonNull
    public final TextView enterManually;

    private NfcScannerBinding(@NonNull ConstraintLayout rootView,
        @NonNull BackButtonView backButton,
        @NonNull NfcScanEnableBinding disabledLayout, @NonNull NfcScanProgressBinding enabledLayout,
        @NonNull TextView enterManually) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.ypayDisabledLayout = disabledLayout;
        this.ypayEnabledLayout = enabledLayout;
        this.enterManually = enterManually;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NfcScannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = NfcIds.ypay_back_button;
            BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = NfcIds.ypay_disabled_layout;
            View disabledLayout = ViewBindings.findChildViewById(rootView, id);
            if (disabledLayout == null) {
                break missingId;
            }
            // The nested bind throws its own exception instead of breaking, so its message names
            // the missing inner ID rather than ypay_disabled_layout, and later lookups such as
            // ypay_enabled_layout never run.
            NfcScanEnableBinding binding_disabledLayout = NfcScanEnableBinding.bind(disabledLayout);

            id = NfcIds.ypay_enabled_layout;
            View enabledLayout = ViewBindings.findChildViewById(rootView, id);
            if (enabledLayout == null) {
                break missingId;
            }
            // Runs only after the disabled layout bound fully; a failure inside throws from
            // NfcScanProgressBinding with that inner ID.
            NfcScanProgressBinding binding_enabledLayout = NfcScanProgressBinding.bind(enabledLayout);

            id = NfcIds.ypay_enter_manually;
            TextView enterManually = ViewBindings.findChildViewById(rootView, id);
            if (enterManually == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout and fails only after all
            // children and sub-layouts were bound.
            return new NfcScannerBinding((ConstraintLayout) rootView, backButton,
                binding_disabledLayout, binding_enabledLayout, enterManually
            );
        }
        // Only a missing direct child reaches this point; id then holds that child's ID, for
        // example ypay_enter_manually when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
