/*
 * Binds the billing contact form screen: email and phone ContactEditText fields, a back button, a
 * main button and a title. It is built only through bind from an already inflated view. bind looks
 * up each child by id, stops at the first one that returns null, and throws a NullPointerException
 * naming that id. A binding therefore exists only when every view is found.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.base.presentation.views.contact.ContactEditText;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentCreateBillingContactBinding implements ViewBinding {
    @NonNull
    public final BackButtonView ypayBackButton;

    @NonNull
    public final ContactEditText email;

    @NonNull
    public final MainButton ypayMainButton;

    @NonNull
    public final ContactEditText phone;

    @NonNull
    public final TextView ypayTitle;

    @NonNull
    private final ConstraintLayout root;

    /**
     * email and phone share the ContactEditText type, so the constructor and its call site still
     * compile with them swapped. Keep email first.
     */
    private YpayFragmentCreateBillingContactBinding(
        @NonNull ConstraintLayout root, @NonNull ContactEditText email,
        @NonNull ContactEditText phone, @NonNull BackButtonView ypayBackButton,
        @NonNull MainButton ypayMainButton, @NonNull TextView ypayTitle) {
        this.root = root;
        this.email = email;
        this.phone = phone;
        this.ypayBackButton = ypayBackButton;
        this.ypayMainButton = ypayMainButton;
        this.ypayTitle = ypayTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Five views are required, in the order email, phone, back button, main button, ypayTitle. The
     * cast to ConstraintLayout comes only after all lookups succeed, so a missing view is reported
     * before a wrong root type.
     */
    @NonNull
    public static YpayFragmentCreateBillingContactBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            // For example, if email is found but phone is not, id was last set to ViewIds.phone,
            // the block exits through the break, and the message ends with that resource's name.
            id = ViewIds.email;
            ContactEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email != null) {
                id = ViewIds.phone;
                ContactEditText phone = ViewBindings.findChildViewById(rootView, id);
                if (phone != null) {
                    id = ViewIds.ypay_back_button;
                    BackButtonView ypayBackButton = ViewBindings.findChildViewById(rootView, id);
                    if (ypayBackButton != null) {
                        id = ViewIds.ypay_main_button;
                        MainButton ypayMainButton = ViewBindings.findChildViewById(rootView, id);
                        if (ypayMainButton != null) {
                            id = ViewIds.ypay_title;
                            TextView ypayTitle = ViewBindings.findChildViewById(rootView, id);
                            if (ypayTitle != null) {
                                // rootView is passed to the constructor as root, so getRoot
                                // returns the same view the caller bound.
                                return new YpayFragmentCreateBillingContactBinding((ConstraintLayout) rootView, email, phone,
                                        ypayBackButton, ypayMainButton, ypayTitle);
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
        // getResourceName converts the int id into its package:type/entry form. The exception
        // message is the fixed prefix followed by that name.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
