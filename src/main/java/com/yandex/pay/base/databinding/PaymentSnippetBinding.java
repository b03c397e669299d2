/*
 * Gives typed access to a payment snippet made of content views (an icon, a label, a text, an
 * accessory image and a Flow helper) plus a shimmer frame with three placeholder views. inflate
 * adds the layout to the caller's parent and binds against that parent, so getRoot returns the
 * parent. bind resolves nine views one by one in a fixed order. The first null result stops it,
 * and the id of that view is carried out of the labeled block into the NullPointerException
 * message. All nine lookups must succeed before any binding object exists.
 */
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
 * parent. It holds both the content views and their ypayShimmer placeholders.
 */
public final class PaymentSnippetBinding implements ViewBinding {
    @NonNull
    public final ImageView ypayAccessoryImage;

    @NonNull
    public final ImageView ypayIcon;

    @NonNull
    public final TextView ypayLabel;

    @NonNull
    public final ShimmerFrameLayout ypayShimmer;

    /**
     * shimmerIcon, shimmerLabel and shimmerText are looked up from rootView, not from ypayShimmer,
     * so they are found anywhere below the root.
     */
    @NonNull
    public final View shimmerIcon;

    @NonNull
    public final View shimmerLabel;

    @NonNull
    public final View shimmerText;

    @NonNull
    public final Flow textFlow;

    @NonNull
    public final TextView ypayText;

    @NonNull
    private final View root;

    /**
     * Several parameters share a type: ypayIcon and ypayAccessoryImage, ypayLabel and ypayText, and the three
     * ypayShimmer views. A swapped argument still compiles, so keep the order matching the
     * assignments.
     */
    private PaymentSnippetBinding(
        @NonNull View root, @NonNull Flow textFlow, @NonNull ImageView ypayAccessoryImage,
        @NonNull ImageView ypayIcon, @NonNull TextView ypayLabel, @NonNull ShimmerFrameLayout ypayShimmer,
        @NonNull View shimmerIcon, @NonNull View shimmerLabel, @NonNull View shimmerText,
        @NonNull TextView ypayText) {
        this.root = root;
        this.textFlow = textFlow;
        this.ypayAccessoryImage = ypayAccessoryImage;
        this.ypayIcon = ypayIcon;
        this.ypayLabel = ypayLabel;
        this.ypayShimmer = ypayShimmer;
        this.shimmerIcon = shimmerIcon;
        this.shimmerLabel = shimmerLabel;
        this.shimmerText = shimmerText;
        this.ypayText = ypayText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PaymentSnippetBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit null check makes a null parent fail with a NullPointerException named
        // parent before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent, which is why bind
        // below works on parent.
        inflater.inflate(LayoutIds.ypay_view_payment_snippet, parent);
        return bind(parent);
    }

    @NonNull
    public static PaymentSnippetBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            // Lookup order is textFlow, the accessory image, the icon, the label, the shimmer
            // frame, the three shimmer parts, then the text. This order decides which id is
            // reported when several views are missing.
            id = ViewIds.textFlow;
            Flow textFlow = ViewBindings.findChildViewById(rootView, id);
            if (textFlow != null) {
                id = ViewIds.ypay_accessory_image;
                ImageView ypayAccessoryImage = ViewBindings.findChildViewById(rootView, id);
                if (ypayAccessoryImage != null) {
                    id = ViewIds.ypay_icon;
                    ImageView ypayIcon = ViewBindings.findChildViewById(rootView, id);
                    if (ypayIcon != null) {
                        id = ViewIds.ypay_label;
                        TextView ypayLabel = ViewBindings.findChildViewById(rootView, id);
                        if (ypayLabel != null) {
                            // For example, if textFlow, the accessory image, the icon and the
                            // label are found but the shimmer frame is not, id still holds
                            // ViewIds.ypay_shimmer at the break. The exception then names that
                            // resource.
                            id = ViewIds.ypay_shimmer;
                            ShimmerFrameLayout ypayShimmer = ViewBindings.findChildViewById(rootView, id);
                            if (ypayShimmer != null) {
                                id = ViewIds.ypay_shimmer_icon;
                                // The ypayShimmer parts are typed as plain View, so the layout may use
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
                                            TextView ypayText = ViewBindings.findChildViewById(rootView, id);
                                            if (ypayText != null) {
                                                // The binding is built only here, with all nine
                                                // views in hand. rootView is passed as is with no
                                                // cast, so any View type is accepted as the root.
                                                return new PaymentSnippetBinding(rootView, textFlow,
                                                        ypayAccessoryImage, ypayIcon, ypayLabel, ypayShimmer, shimmerIcon,
                                                        shimmerLabel, shimmerText, ypayText);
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
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view rather than a number.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
