/*
 * Gives typed access to an unknown-error result layout: an error image, a title, a subtitle, a
 * support code text and a session id text under a ConstraintLayout root. inflate creates that
 * layout against the caller's parent, adds it only when attachToParent is true, and calls bind on
 * the new root. bind resolves the five children one after another in a fixed order. It returns the
 * binding, or throws naming the first id it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class PaymentResultUnknownErrorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView supportCode;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView sessionId;

    @NonNull
    public final TextView title;

    private PaymentResultUnknownErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView supportCode,
            @NonNull ImageView errorImage,
            @NonNull TextView subtitle,
            @NonNull TextView sessionId,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.supportCode = supportCode;
        this.errorImage = errorImage;
        this.subtitle = subtitle;
        this.sessionId = sessionId;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentResultUnknownErrorBinding bind(@NonNull View view) {
        int id;
        // Lookups run support code, image, subtitle, session id, then title. If, say, subtitle and
        // title are both absent, the block exits at subtitle and the exception names
        // ypay_unknown_error_subtitle.
        missingId: {
            id = ViewIds.ypay_unknown_error_code_for_support;
            TextView supportCode = ViewBindings.findChildViewById(view, id);
            if (supportCode == null) {
                break missingId;
            }

            id = ViewIds.ypay_unknown_error_imageview;
            ImageView errorImage = ViewBindings.findChildViewById(view, id);
            if(errorImage == null) {
                break missingId;
            }

            id = ViewIds.ypay_unknown_error_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if(subtitle == null) {
                break missingId;
            }

            id = ViewIds.ypay_unknown_error_textview_session_id;
            TextView sessionId = ViewBindings.findChildViewById(view, id);
            if(sessionId == null) {
                break missingId;
            }

            id = ViewIds.ypay_unknown_error_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if(title == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout runs only after all five lookups succeed, so a
            // missing child is reported before a wrong root type.
            return new PaymentResultUnknownErrorBinding(
                    (ConstraintLayout)view,
                    supportCode,
                    errorImage,
                    subtitle,
                    sessionId,
                    title
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static PaymentResultUnknownErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params during inflation without receiving the view. The view
        // is added below only on request.
        View root = layoutInflater.inflate(LayoutIds.ypay_item_payment_result_unknown_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
