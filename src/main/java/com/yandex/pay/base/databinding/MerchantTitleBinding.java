/*
 * Binds the merchant title item, a ConstraintLayout root with a total TextView. inflate builds it
 * detached, adds it to parent on request, and passes it to bind. bind finds the total by id or
 * throws a NullPointerException naming that id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class MerchantTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView ypayTotal;

    @NonNull
    private final ConstraintLayout root;

    private MerchantTitleBinding(
        @NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
        @NonNull TextView ypayTotal) {
        this.root = root;
        this.container = container;
        this.ypayTotal = ypayTotal;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MerchantTitleBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. A true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.ypay_item_merchant_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MerchantTitleBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // container is the root view itself, so container and getRoot refer to the same object.
        // Its cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any missing view is reported.
        int id;
        missingId:
        {
            id = ViewIds.ypay_total;
            TextView ypayTotal = ViewBindings.findChildViewById(rootView, id);
            if (ypayTotal != null) {
                return new MerchantTitleBinding((ConstraintLayout) rootView, container, ypayTotal);
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
