/*
 * Holds the label, quantity and sum text views of one cart row under a ConstraintLayout root.
 * inflate creates the row from its layout against a parent, optionally adds it, and calls bind.
 * bind finds the three text views by id in order and builds the binding, or throws naming the
 * first one it could not find.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CartItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final TextView sum;

    private CartItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView label,
            @NonNull TextView quantity,
            @NonNull TextView sum
    ) {
        this.rootView = rootView;
        this.label = label;
        this.quantity = quantity;
        this.sum = sum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartItemBinding bind(@NonNull View view) {
        int id;
        // Any failed lookup breaks here with id still set to it. If label and quantity are found
        // but sum is not, the message names ypay_sum.
        missingId: {
            id = ViewIds.ypay_label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.ypay_quantity;
            TextView quantity = ViewBindings.findChildViewById(view, id);
            if (quantity == null) {
                break missingId;
            }

            id = ViewIds.ypay_sum;
            TextView sum = ViewBindings.findChildViewById(view, id);
            if (sum == null) {
                break missingId;
            }

            // The cast follows the lookups, so a root that is not a ConstraintLayout throws only
            // once all three children were found.
            return new CartItemBinding((ConstraintLayout) view, label, quantity, sum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CartItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given for layout params only. It receives the row just when attachToParent
        // is true.
        View root = layoutInflater.inflate(LayoutIds.ypay_item_cart_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
