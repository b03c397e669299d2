/*
 * Wraps a feedback layout made of a progress image, title and subtitle so callers reach those
 * views as typed fields. inflate adds the layout's views straight into a given parent and then
 * binds that parent, so the parent becomes the binding's root. bind looks up each child in a fixed
 * order and either builds the binding or throws, naming the first id it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class BackendFeedbackBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView progressImage;

    @NonNull
    public final TextView progressSubtitle;

    @NonNull
    public final TextView progressTitle;

    private BackendFeedbackBinding(
            @NonNull View rootView,
            @NonNull ImageView progressImage,
            @NonNull TextView progressSubtitle,
            @NonNull TextView progressTitle
    ) {
        this.rootView = rootView;
        this.progressImage = progressImage;
        this.progressSubtitle = progressSubtitle;
        this.progressTitle = progressTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackendFeedbackBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks out of this block with id still holding that lookup's value,
        // so the message names it. For example, with the image and subtitle present but no title,
        // the throw reports ypay_progress_title.
        missingId: {
            id = ViewIds.ypay_progress_image;
            ImageView progressImage = ViewBindings.findChildViewById(view, id);
            if(progressImage == null) {
                break missingId;
            }

            id = ViewIds.ypay_progress_subtitle;
            TextView progressSubtitle = ViewBindings.findChildViewById(view, id);
            if(progressSubtitle == null) {
                break missingId;
            }

            id = ViewIds.ypay_progress_title;
            TextView progressTitle = ViewBindings.findChildViewById(view, id);
            if(progressTitle == null) {
                break missingId;
            }

            return new BackendFeedbackBinding(view, progressImage, progressSubtitle, progressTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static BackendFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // @NonNull is only an annotation, so a null parent is rejected here with a short message
        // before anything is inflated.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to viewGroup, which is why bind
        // gets the parent rather than the returned view.
        layoutInflater.inflate(LayoutIds.ypay_view_backend_feedback, viewGroup);
        return BackendFeedbackBinding.bind(viewGroup);
    }
}
