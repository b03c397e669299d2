package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

/**
 * Binds the payment snippet, whose layout is inflated directly into a parent, so root is that
 * parent. It holds both the content views and their shimmer placeholders.
 */
public final class PaymentSnippetBinding implements ViewBinding {
    @NonNull
    public final ImageView accessoryImage;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final View shimmerIcon;

    @NonNull
    public final View shimmerLabel;

    @NonNull
    public final View shimmerText;

    @NonNull
    public final Flow textFlow;

    @NonNull
    public final TextView text;

    @NonNull
    private final View root;

    /**
     * Several parameters share a type: icon and accessoryImage, label and text, and the three
     * shimmer views. A swapped argument still compiles, so keep the order matching the
     * assignments.
     */
    private PaymentSnippetBinding(
        @NonNull View root, @NonNull Flow textFlow, @NonNull ImageView accessoryImage,
        @NonNull ImageView icon, @NonNull TextView label, @NonNull ShimmerFrameLayout shimmer,
        @NonNull View shimmerIcon, @NonNull View shimmerLabel, @NonNull View shimmerText,
        @NonNull TextView text) {
        this.root = root;
        this.textFlow = textFlow;
        this.accessoryImage = accessoryImage;
        this.icon = icon;
        this.label = label;
        this.shimmer = shimmer;
        this.shimmerIcon = shimmerIcon;
        this.shimmerLabel = shimmerLabel;
        this.shimmerText = shimmerText;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PaymentSnippetBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.ypay_view_payment_snippet, parent);
        return bind(parent);
    }

    /**
     * Nine views are required, looked up in the order shown, and the first missing one is named in
     * the exception. No cast is made on rootView, so any View type is accepted as root.
     */
    @NonNull
    public static PaymentSnippetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.textFlow;
            // textFlow is a ConstraintLayout helper, and it must be present under this id like any
            // other view.
            Flow textFlow = ViewBindings.findChildViewById(rootView, id);
            if (textFlow != null) {
                id = ViewIds.ypay_accessory_image;
                ImageView accessoryImage = ViewBindings.findChildViewById(rootView, id);
                if (accessoryImage != null) {
                    id = ViewIds.ypay_icon;
                    ImageView icon = ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ViewIds.ypay_label;
                        TextView label = ViewBindings.findChildViewById(rootView, id);
                        if (label != null) {
                            id = ViewIds.ypay_shimmer;
                            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
                            if (shimmer != null) {
                                id = ViewIds.ypay_shimmer_icon;
                                // The shimmer parts are typed as plain View, so the layout may use
                                // any widget type for them.
                                View shimmerIcon = ViewBindings.findChildViewById(rootView, id);
                                if (shimmerIcon != null) {
                                    id = ViewIds.ypay_shimmer_label;
                                    View shimmerLabel = ViewBindings.findChildViewById(rootView, id);
                                    if (shimmerLabel != null) {
                                        id = ViewIds.ypay_shimmer_text;
                                        View shimmerText = ViewBindings.findChildViewById(rootView, id);
                                        if (shimmerText != null) {
                                            id = ViewIds.ypay_text;
                                            TextView text = ViewBindings.findChildViewById(rootView, id);
                                            if (text != null) {
                                                return new PaymentSnippetBinding(rootView, textFlow,
                                                        accessoryImage, icon, label, shimmer, shimmerIcon,
                                                        shimmerLabel, shimmerText, text);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
