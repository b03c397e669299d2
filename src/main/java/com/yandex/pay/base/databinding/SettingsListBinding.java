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
 * Binds the settings screen: back button, list and title. There is no inflate method here; the
 * caller provides the inflated view.
 */
public final class SettingsListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BackButtonView backButton;

    @NonNull
    public final RecyclerView settingsList;

    @NonNull
    public final TextView title;

    private SettingsListBinding(
            @NonNull ConstraintLayout rootView, @NonNull BackButtonView backButton,
            @NonNull RecyclerView settingsList, @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.settingsList = settingsList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All three children are mandatory. Lookup order is back button, list, title, and the first
     * missing one is the id named in the exception. The root must be a ConstraintLayout.
     */
    @NonNull
    public static SettingsListBinding bind(@NonNull View view) {
        int id;
        // Breaking out of this block is the only path to the throw.
        missingId: {
            id = ViewIds.ypay_back_button;
            BackButtonView backButton = ViewBindings.findChildViewById(view, id);
            if(backButton == null) {
                break missingId;
            }

            id = ViewIds.ypay_settings_list;
            RecyclerView settingsList = ViewBindings.findChildViewById(view, id);
            if(settingsList == null) {
                break missingId;
            }

            id = ViewIds.ypay_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if(title == null) {
                break missingId;
            }

            return new SettingsListBinding(
                    (ConstraintLayout)view, backButton, settingsList, title);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }
}
