/*
 * Binds a layout whose ConstraintLayout root holds a CarouselPaymentMethodsView. inflate creates
 * the layout against a parent, adds it only when asked, and passes the root to bind. bind finds
 * the carousel by id and either returns the binding or throws naming the missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.payments.CarouselPaymentMethodsView;

public final class SplitItemsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CarouselPaymentMethodsView carouselItems;

    private SplitItemsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CarouselPaymentMethodsView carouselItems
    ) {
        this.rootView = rootView;
        this.carouselItems = carouselItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplitItemsBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // Only ypay_carousel_items is required, so it is the one id the exception can name.
            id = ViewIds.ypay_carousel_items;
            CarouselPaymentMethodsView carouselItems = ViewBindings.findChildViewById(view, id);
            if (carouselItems == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a wrong root type surfaces as ClassCastException
            // only when the carousel was found.
            return new SplitItemsBinding((ConstraintLayout) view, carouselItems);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SplitItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the parent receives the inflated root.
        View root = layoutInflater.inflate(LayoutIds.ypay_item_payment_split_items, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
