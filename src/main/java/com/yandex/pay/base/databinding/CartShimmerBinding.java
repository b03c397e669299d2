/*
 * Binds a cart placeholder layout whose root is the shimmer library's ShimmerFrameLayout, exposing
 * two of its children as plain View fields. inflate creates it against a parent, optionally adds
 * it, and then calls bind. bind looks up both children by id and throws naming the first missing
 * one.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CartShimmerBinding implements ViewBinding {

    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods from these fields.
     */
    @NonNull
    public final View accessoryImage;

    @NonNull
    public final View addLabel;

    private CartShimmerBinding(
            @NonNull ShimmerFrameLayout rootView,
            @NonNull View accessoryImage,
            @NonNull View addLabel
    ) {
        this.rootView = rootView;
        this.accessoryImage = accessoryImage;
        this.addLabel = addLabel;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartShimmerBinding bind(@NonNull View view) {
        int id;
        // If the accessory image is found but the add label is not, id ends as ypay_add_label and
        // that name goes into the exception.
        missingId: {
            id = ViewIds.ypay_accessory_image;
            View accessoryImage = ViewBindings.findChildViewById(view, id);
            if (accessoryImage == null) {
                break missingId;
            }

            id = ViewIds.ypay_add_label;
            View addLabel = ViewBindings.findChildViewById(view, id);
            if (addLabel == null) {
                break missingId;
            }

            // The cast to ShimmerFrameLayout happens only after both lookups succeed.
            return new CartShimmerBinding((ShimmerFrameLayout) view, accessoryImage, addLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CartShimmerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ypay_item_cart_shimmer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
