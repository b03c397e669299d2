/*
 * Binds the cart screen from an already inflated view; there is no inflate method here. bind walks
 * seven ids in a fixed order: back button, header layout, main button, recycler view, scroll view,
 * the included summary, and the merchant info text. The summary view is turned into a nested
 * SumTotalBinding, which the summary field holds in place of the raw view. The first lookup that
 * returns null leaves its id set and exits the labeled block, and that id's resource name goes
 * into a NullPointerException.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;
import com.yandex.pay.core.widgets.buttons.MainButton;

public final class YpayFragmentCartBinding implements ViewBinding {
    @NonNull
    public final BackButtonView backButton;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView merchantInfo;

    @NonNull
    public final MainButton mainButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Holds the binding produced by SumTotalBinding.bind for the summary view, not the view
     * itself.
     */
    @NonNull
    public final SumTotalBinding summary;

    @NonNull
    private final ConstraintLayout root;

    private YpayFragmentCartBinding(
        @NonNull ConstraintLayout root, @NonNull BackButtonView backButton,
        @NonNull ConstraintLayout headerLayout, @NonNull MainButton mainButton,
        @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
        @NonNull SumTotalBinding summary, @NonNull TextView merchantInfo) {
        this.root = root;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.mainButton = mainButton;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.summary = summary;
        this.merchantInfo = merchantInfo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static YpayFragmentCartBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.ypay_cart_back_button;
            BackButtonView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = ViewIds.ypay_cart_header_constraint_layout;
                ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = ViewIds.ypay_cart_main_button;
                    MainButton mainButton = ViewBindings.findChildViewById(rootView, id);
                    if (mainButton != null) {
                        id = ViewIds.ypay_cart_recycler_data;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = ViewIds.ypay_cart_scroll_view;
                            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = ViewIds.ypay_cart_summary;
                                // The summary view is fetched as a plain View and handed to
                                // SumTotalBinding.bind. That call runs before the merchant info
                                // lookup, so anything it throws for the included layout surfaces
                                // ahead of a missing merchant info view.
                                View summary = ViewBindings.findChildViewById(rootView, id);
                                if (summary != null) {
                                    SumTotalBinding binding_summary = SumTotalBinding.bind(summary);
                                    id = ViewIds.ypay_textview_merchant_info;
                                    TextView merchantInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (merchantInfo != null) {
                                        // The cast of the root to ConstraintLayout runs last,
                                        // after every lookup and the nested bind. A wrong root
                                        // type therefore shows up only once all views are found.
                                        return new YpayFragmentCartBinding((ConstraintLayout) rootView, backButton,
                                                headerLayout, mainButton, recyclerView, scrollView, binding_summary,
                                                merchantInfo);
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
                break missingId;
            }
            break missingId;
        }
        // For example, with the back button present but the header layout missing, the block is
        // left with id equal to ViewIds.ypay_cart_header_constraint_layout, and that name appears
        // in the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
