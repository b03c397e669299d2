/*
 * Gives typed access to the add-new-card row. inflate builds the row layout and hands it to bind,
 * which looks up the icon, the radio state and the label under the root and wraps them with the
 * root LinearLayout. The lookups run in a fixed order, and the first one that returns null stops
 * the search. That id is then turned into a resource name for the thrown NullPointerException. The
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class AddNewCardMethodBinding implements ViewBinding {
    @NonNull
    public final ImageView addNewCardIcon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView radioState;

    @NonNull
    private final LinearLayout root;

    private AddNewCardMethodBinding(
        @NonNull LinearLayout root, @NonNull ImageView addNewCardIcon,
        @NonNull ImageView radioState, @NonNull TextView label) {
        this.root = root;
        this.addNewCardIcon = addNewCardIcon;
        this.radioState = radioState;
        this.label = label;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddNewCardMethodBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater give the root layout params
        // from the parent without adding it. Adding the root is left to the flag below, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.ypay_item_payment_default_add_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddNewCardMethodBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.ypay_add_new_card;
            ImageView addNewCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (addNewCardIcon != null) {
                id = ViewIds.ypay_radio_state;
                ImageView radioState = ViewBindings.findChildViewById(rootView, id);
                if (radioState != null) {
                    id = ViewIds.ypay_textview4;
                    TextView label = ViewBindings.findChildViewById(rootView, id);
                    if (label != null) {
                        // The cast to LinearLayout runs only after all three lookups succeed. A
                        // root of another type therefore gives a ClassCastException rather than
                        // the missing-view error.
                        return new AddNewCardMethodBinding((LinearLayout) rootView, addNewCardIcon,
                                radioState, label);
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
