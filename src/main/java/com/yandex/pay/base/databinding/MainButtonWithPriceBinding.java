/*
 * Binds a main button that shows a title and a price. The layout is inflated directly into the
 * caller's parent, so that parent is the root. bind looks up price first, then title, and throws a
 * NullPointerException naming whichever id returned null first.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class MainButtonWithPriceBinding implements ViewBinding {
    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    @NonNull
    private final View root;

    private MainButtonWithPriceBinding(
        @NonNull View root, @NonNull TextView price,
        @NonNull TextView title) {
        this.root = root;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MainButtonWithPriceBinding inflate(
        @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent adds the layout's children under parent, which is why bind receives
        // parent and not a new root.
        inflater.inflate(LayoutIds.ypay_view_main_button_with_price, parent);
        return bind(parent);
    }

    @NonNull
    public static MainButtonWithPriceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price != null) {
                id = ViewIds.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // price and title are both TextView, so the constructor also accepts them
                    // swapped. The arguments here must stay in price-then-title order.
                    return new MainButtonWithPriceBinding(rootView, price, title);
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if price is found but title is not, id was last set to ViewIds.title, so
        // the message names that resource.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
