package com.yandex.pay.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.BackButtonView;

/**
 * Binds the settings screen: back button, list and ypayTitle. There is no inflate method here; the
 * caller provides the inflated view.
 */
public final class YpayFragmentUserSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView ypayBackButton;

    @NonNull
    public final RecyclerView ypaySettingsList;

    @NonNull
    public final TextView ypayTitle;

    private YpayFragmentUserSettingsBinding(
            @NonNull ConstraintLayout rootView, @NonNull BackButtonView ypayBackButton,
            @NonNull RecyclerView ypaySettingsList, @NonNull TextView ypayTitle
    ) {
        this.rootView = rootView;
        this.ypayBackButton = ypayBackButton;
        this.ypaySettingsList = ypaySettingsList;
        this.ypayTitle = ypayTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All three children are mandatory. Lookup order is back button, list, ypayTitle, and the first
     * missing one is the id named in the exception. The root must be a ConstraintLayout.
     */
    @NonNull
    public static YpayFragmentUserSettingsBinding bind(@NonNull View view) {
        int id;
        // Breaking out of this block is the only path to the throw.
        missingId: {
            id = ViewIds.ypay_back_button;
            BackButtonView ypayBackButton = ViewBindings.findChildViewById(view, id);
            if(ypayBackButton == null) {
                break missingId;
            }

            id = ViewIds.ypay_settings_list;
            RecyclerView ypaySettingsList = ViewBindings.findChildViewById(view, id);
            if(ypaySettingsList == null) {
                break missingId;
            }

            id = ViewIds.ypay_title;
            TextView ypayTitle = ViewBindings.findChildViewById(view, id);
            if(ypayTitle == null) {
                break missingId;
            }

            return new YpayFragmentUserSettingsBinding(
                    (ConstraintLayout)view, ypayBackButton, ypaySettingsList, ypayTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
