/*
 * Wraps the default payment-methods layout, whose FrameLayout root holds a single BasePaymentView.
 * inflate builds the layout detached, adds it to the parent if asked, then calls bind. bind finds
 * the view by id and throws a NullPointerException naming that id when it is absent.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.payments.BasePaymentView;

public final class BasePaymentMethodsBinding implements ViewBinding {
    @NonNull
    public final BasePaymentView paymentMethods;

    @NonNull
    private final FrameLayout root;

    private BasePaymentMethodsBinding(
        @NonNull FrameLayout root,
        @NonNull BasePaymentView paymentMethods) {
        this.root = root;
        this.paymentMethods = paymentMethods;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static BasePaymentMethodsBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching happens
        // separately below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.ypay_item_payment_default_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasePaymentMethodsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.ypay_base_payment_methods;
            BasePaymentView paymentMethods = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethods != null) {
                return new BasePaymentMethodsBinding((FrameLayout) rootView, paymentMethods);
            }
        }
        // This point is reached only when the single lookup failed, so id is always
        // ViewIds.ypay_base_payment_methods here. getResourceName turns it into the
        // package:type/entry name used in the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
