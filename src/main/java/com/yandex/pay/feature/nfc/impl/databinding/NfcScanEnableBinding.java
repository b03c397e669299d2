/*
 * Binds a ConstraintLayout root to one button, two text views and one image, so callers use typed
 * fields instead of repeated lookups. bind searches the root's children for each ID in a fixed
 * order, and getRoot returns the root it was given. NfcScannerBinding calls bind on its
 * disabled-layout child, so a view missing here aborts binding of the whole scanner screen.
 */
package com.yandex.pay.feature.nfc.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.feature.nfc.impl.NfcIds;

/**
 * Биндинг для состояния с выключенным NFC
 */
public final class NfcScanEnableBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under the ypay_enable_button ID.
     */
    @NonNull
    public final MainButton openSettingsButton;

    @NonNull
    public final TextView progressSubtitle;

    @NonNull
    public final TextView progressTitle;

    @NonNull
    public final ImageView scanImage;

    private NfcScanEnableBinding(@NonNull ConstraintLayout rootView,
        @NonNull MainButton enableButton,
        @NonNull TextView progressSubtitle, @NonNull TextView progressTitle,
        @NonNull ImageView scanImage) {
        this.rootView = rootView;
        this.openSettingsButton = enableButton;
        this.progressSubtitle = progressSubtitle;
        this.progressTitle = progressTitle;
        this.scanImage = scanImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NfcScanEnableBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so the first missing view breaks out
        // with id still naming it; for example, if ypay_progress_title is absent, the exception
        // names that ID and the scan image lookup never runs.
        missingId: {
            id = NfcIds.ypay_enable_button;
            MainButton enableButton = ViewBindings.findChildViewById(rootView, id);
            if (enableButton == null) {
                break missingId;
            }

            id = NfcIds.ypay_progress_subtitle;
            TextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (progressSubtitle == null) {
                break missingId;
            }

            id = NfcIds.ypay_progress_title;
            TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressTitle == null) {
                break missingId;
            }

            id = NfcIds.ypay_scan_image;
            ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
            if (scanImage == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other type throws
            // ClassCastException here, after all four children were found.
            return new NfcScanEnableBinding((ConstraintLayout) rootView, enableButton,
                progressSubtitle, progressTitle, scanImage
            );
        }
        // Reached only through a break; getResourceName turns the stored ID into its resource
        // name, and itself throws if no resource has that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
