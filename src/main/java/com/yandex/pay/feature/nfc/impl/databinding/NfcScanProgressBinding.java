/*
 * Wraps the enabled-state layout: bind looks up a progress image, a subtitle, a title and a scan
 * image under the root and keeps them as typed fields. NfcScannerBinding binds it from its
 * enabled-layout child. It uses the same subtitle, title and scan image IDs as
 * NfcScanEnableBinding, so each of the two sub-layouts must contain its own views with those IDs.
 */
package com.yandex.pay.feature.nfc.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.nfc.impl.NfcIds;

/**
 * Биндинг для состояния с включённым NFC
 */
public final class NfcScanProgressBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ypayProgressImage;

    @NonNull
    public final TextView progressSubtitle;

    /**
     * Holds the view found under the ypay_progress_title ID.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView scanImage;

    private NfcScanProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView progressImage, @NonNull TextView progressSubtitle,
        @NonNull TextView progressTitle, @NonNull ImageView scanImage) {
        this.rootView = rootView;
        this.ypayProgressImage = progressImage;
        this.progressSubtitle = progressSubtitle;
        this.title = progressTitle;
        this.scanImage = scanImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NfcScanProgressBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss; if the image is found but the
        // subtitle is not, the break leaves id at ypay_progress_subtitle, so the exception names
        // that ID and the remaining lookups are skipped.
        missingId: {
            id = NfcIds.ypay_progress_image;
            ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
            if (progressImage == null) {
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

            // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
            // thrown after every child was found.
            return new NfcScanProgressBinding((ConstraintLayout) rootView, progressImage,
                progressSubtitle, progressTitle, scanImage
            );
        }
        // Only a break reaches this point, with id holding the missing child's ID, which is turned
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
