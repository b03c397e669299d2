/*
 * Binds a LinearLayout row with two text views, sumText and totalAmount. Only bind is offered, so
 * the caller supplies an already inflated view. bind finds both text views by id and wraps them
 * with the root, or throws naming the first id not found.
 */
package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;

public final class SumTotalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sumText;

    @NonNull
    public final TextView totalAmount;

    private SumTotalBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView sumText,
            @NonNull TextView totalAmount
    ) {
        this.rootView = rootView;
        this.sumText = sumText;
        this.totalAmount = totalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SumTotalBinding bind(@NonNull View view) {
        int id;
        // With sumText present but totalAmount absent, id ends as ypay_textView_total_amount, and
        // that resource name is in the message.
        missingId: {
            id = ViewIds.ypay_textView_sum;
            TextView sumText = ViewBindings.findChildViewById(view, id);
            if(sumText == null) {
                break missingId;
            }

            id = ViewIds.ypay_textView_total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(view, id);
            if(totalAmount == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so a missing view is reported before
            // a wrong root type.
            return new SumTotalBinding(
                    (LinearLayout)view,
                    sumText,
                    totalAmount
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
