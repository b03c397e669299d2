/*
 * Binds the cashback info screen from an existing view; there is no inflate method. bind treats
 * the root itself as rootLayout, then looks up the back button, the main button and the recycler
 * view in that order. It builds the binding only when all three are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.yandex.pay.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentCashbackInfoBinding implements ViewBinding {
    @NonNull
    public final BackButtonView backButton;

    @NonNull
    public final MainButton mainButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * rootLayout and root are both set from the same rootView, so the two fields refer to one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    private final ConstraintLayout root;

    private YpayFragmentCashbackInfoBinding(
        @NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
        @NonNull BackButtonView backButton, @NonNull MainButton mainButton,
        @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.mainButton = mainButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static YpayFragmentCashbackInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        // The rootLayout cast above runs before any lookup, so a root that is not a
        // ConstraintLayout fails with ClassCastException even when child views are missing.
        int id;
        missingId:
        {
            id = ViewIds.ypay_cashback_back_button;
            BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = ViewIds.ypay_cashback_main_button;
                MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
                if (mainButton != null) {
                    id = ViewIds.ypay_cashback_recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        return new YpayFragmentCashbackInfoBinding((ConstraintLayout) rootView, rootLayout, backButton,
                                mainButton, recyclerView);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if both buttons are found but the recycler view is not, id holds
        // ViewIds.ypay_cashback_recycler_view and the message names it.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
