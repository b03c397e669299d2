/*
 * Binds the expiration-date input, whose layout is inflated straight into a given parent so the
 * parent itself becomes the root. inflate adds the layout's views to parent and calls bind on
 * parent. bind finds the label, the EditText and the hint in that order and builds the binding, or
 * throws a NullPointerException naming the first id it could not find. Because root is the parent,
 * getRoot returns whatever container the caller supplied, not a view created here.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class ExpirationDateInputBinding implements ViewBinding {
    @NonNull
    public final EditText expirationDateInput;

    @NonNull
    public final TextView expirationDateHint;

    @NonNull
    public final TextView expirationDateLabel;

    @NonNull
    private final View root;

    private ExpirationDateInputBinding(
        @NonNull View root, @NonNull TextView expirationDateLabel,
        @NonNull EditText expirationDateInput, @NonNull TextView expirationDateHint) {
        this.root = root;
        this.expirationDateLabel = expirationDateLabel;
        this.expirationDateInput = expirationDateInput;
        this.expirationDateHint = expirationDateHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ExpirationDateInputBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The null check enforces the @NonNull contract at runtime. The two-argument inflate
        // always attaches to parent, so this class has no detached mode.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(LayoutIds.ypay_view_expiration_date_input, parent);
        // bind runs on parent rather than on a separate root, because the layout's children now
        // live inside parent. With the two-argument inflate, the return value would be parent as
        // well.
        return bind(parent);
    }

    @NonNull
    public static ExpirationDateInputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.ypay_expiration_date_input_label;
            TextView expirationDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (expirationDateLabel != null) {
                id = ViewIds.ypay_expiration_date_input_text;
                EditText expirationDateInput = ViewBindings.findChildViewById(rootView, id);
                if (expirationDateInput != null) {
                    id = ViewIds.ypay_expiration_date_input_text_hint;
                    TextView expirationDateHint = ViewBindings.findChildViewById(rootView, id);
                    if (expirationDateHint != null) {
                        return new ExpirationDateInputBinding(rootView, expirationDateLabel,
                                expirationDateInput, expirationDateHint);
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
