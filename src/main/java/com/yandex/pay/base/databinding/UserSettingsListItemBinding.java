/*
 * Gives typed access to one settings list row: three text views and a Space under a
 * ConstraintLayout root. inflate creates the row against the caller's parent, adds it when
 * attachToParent is true, and hands the root to bind. bind finds the four children by id in a
 * fixed order. It returns the binding, or throws naming the first id that could not be found.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;

public final class UserSettingsListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ypayItemSubtitle;

    @NonNull
    public final TextView ypayItemThirdTitle;

    @NonNull
    public final TextView ypayItemTitle;

    @NonNull
    public final Space spacer;

    private UserSettingsListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView ypayItemSubtitle,
            @NonNull TextView ypayItemThirdTitle,
            @NonNull TextView ypayItemTitle,
            @NonNull Space spacer
    ) {
        this.rootView = rootView;
        this.ypayItemSubtitle = ypayItemSubtitle;
        this.ypayItemThirdTitle = ypayItemThirdTitle;
        this.ypayItemTitle = ypayItemTitle;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserSettingsListItemBinding bind(@NonNull View view) {
        int id;
        // Order is subtitle, third title, title, then spacer. With every text view present but no
        // spacer, the block exits at the last check and the message names ypay_spacer.
        missingId: {
            id = ViewIds.ypay_item_subtitle;
            TextView ypayItemSubtitle = ViewBindings.findChildViewById(view, id);
            if(ypayItemSubtitle == null) {
                break missingId;
            }

            id = ViewIds.ypay_item_third_title;
            TextView ypayItemThirdTitle = ViewBindings.findChildViewById(view, id);
            if(ypayItemThirdTitle == null) {
                break missingId;
            }

            id = ViewIds.ypay_item_title;
            TextView ypayItemTitle = ViewBindings.findChildViewById(view, id);
            if(ypayItemTitle == null) {
                break missingId;
            }

            id = ViewIds.ypay_spacer;
            Space spacer = ViewBindings.findChildViewById(view, id);
            if(spacer == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four lookups succeed, so a missing
            // child is reported ahead of a wrong root type.
            return new UserSettingsListItemBinding(
                    (ConstraintLayout)view,
                    ypayItemSubtitle,
                    ypayItemThirdTitle,
                    ypayItemTitle,
                    spacer
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static UserSettingsListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with viewGroup and false lets the parent supply layout params without adding
        // the row. addView attaches it only on request, and bind works on the returned root either
        // way.
        View root = layoutInflater.inflate(LayoutIds.ypay_item_user_settings_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return UserSettingsListItemBinding.bind(root);
    }
}
