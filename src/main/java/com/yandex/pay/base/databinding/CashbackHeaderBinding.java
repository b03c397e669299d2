/*
 * Wraps a header row with a single text view under a LinearLayout root. inflate creates the row
 * against the given parent, adds it only when asked, and passes the root to bind. bind finds the
 * text view by id and either returns the binding or throws naming the missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class CashbackHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textHeader;

    private CashbackHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textHeader
    ) {
        this.rootView = rootView;
        this.textHeader = textHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackHeaderBinding bind(@NonNull View view) {
        int id;
        // With only one lookup, the only id the exception can name is ypay_text_header.
        missingId: {
            id = ViewIds.ypay_text_header;
            TextView textHeader = ViewBindings.findChildViewById(view, id);
            if (textHeader == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the lookup
            // succeeded.
            return new CashbackHeaderBinding((LinearLayout) view, textHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CashbackHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutIds.ypay_item_cashback_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
