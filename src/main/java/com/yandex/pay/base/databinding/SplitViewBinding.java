/*
 * Binds a layout whose FrameLayout root wraps a single SplitView. inflate creates it against a
 * parent, adds it only if attachToParent is true, and then calls bind. bind looks the SplitView up
 * by id and returns the binding, or throws with that id's resource name.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.feature.splitview.SplitView;

public final class SplitViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SplitView splitView;

    private SplitViewBinding(@NonNull FrameLayout rootView, @NonNull SplitView splitView) {
        this.rootView = rootView;
        this.splitView = splitView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplitViewBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Only one id is looked up, so a failure always names ypay_split_view.
            id = ViewIds.ypay_split_view;
            SplitView splitView = ViewBindings.findChildViewById(view, id);
            if (splitView == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after the SplitView
            // was found.
            return new SplitViewBinding((FrameLayout) view, splitView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SplitViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives layout params without receiving the view.
        View root = layoutInflater.inflate(LayoutIds.ypay_item_payment_split_splitview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
