/*
 * Wraps the default plus-card item, a ConstraintLayout root holding one DefaultPlusCardView.
 * inflate creates the layout without attaching it, adds it to parent when asked, then defers to
 * bind. bind locates the card by id and fails with a NullPointerException naming the id if it is
 * not there.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.plus.card.DefaultPlusCardView;

public final class DefaultPlusCardBinding implements ViewBinding {
    @NonNull
    public final DefaultPlusCardView plusCard;

    @NonNull
    private final ConstraintLayout root;

    private DefaultPlusCardBinding(
        @NonNull ConstraintLayout root,
        @NonNull DefaultPlusCardView plusCard) {
        this.root = root;
        this.plusCard = plusCard;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DefaultPlusCardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params, while the add itself follows the caller's flag. A true flag needs a non-null
        // parent.
        View root = inflater.inflate(LayoutIds.ypay_item_payment_default_plus_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultPlusCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.base_plus_card;
            DefaultPlusCardView plusCard = ViewBindings.findChildViewById(rootView, id);
            if (plusCard != null) {
                // rootView must be a ConstraintLayout. The cast comes after the lookup, so a
                // missing card is reported before a wrong root type.
                return new DefaultPlusCardBinding((ConstraintLayout) rootView, plusCard);
            }
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
