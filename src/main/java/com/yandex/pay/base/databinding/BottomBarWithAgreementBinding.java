package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.MainButton;
import com.yandex.pay.core.widgets.view.PlusView;

/**
 * getRoot() and container return the same ConstraintLayout instance, so changes made through
 * either affect the same view.
 */
public final class BottomBarWithAgreementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainButton button;

    @NonNull
    public final TextView licenseAgreementText;

    @NonNull
    public final PlusView plusView;

    @NonNull
    public final FrameLayout plusViewContainer;

    /**
     * Not looked up by id. bind fills it with the root view itself.
     */
    @NonNull
    public final ConstraintLayout container;

    private BottomBarWithAgreementBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MainButton button,
            @NonNull TextView licenseAgreementText,
            @NonNull PlusView plusView,
            @NonNull FrameLayout plusViewContainer,
            @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.button = button;
        this.licenseAgreementText = licenseAgreementText;
        this.plusView = plusView;
        this.plusViewContainer = plusViewContainer;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Four children are looked up by id in order: button, agreement text, plus view, plus view
     * container. The first missing one is named in the exception. The container field needs no
     * lookup, and the root must be a ConstraintLayout.
     */
    @NonNull
    public static BottomBarWithAgreementBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = ViewIds.ypay_button;
            MainButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.ypay_license_agreement_text;
            TextView licenseAgreementText = ViewBindings.findChildViewById(view, id);
            if(licenseAgreementText == null) {
                break missingId;
            }

            id = ViewIds.ypay_plus_view;
            PlusView plusView = ViewBindings.findChildViewById(view, id);
            if(plusView == null) {
                break missingId;
            }

            id = ViewIds.ypay_plus_view_container;
            FrameLayout plusViewContainer = ViewBindings.findChildViewById(view, id);
            if(plusViewContainer == null) {
                break missingId;
            }

            // The root layout is also exposed as the container.
            ConstraintLayout container =  (ConstraintLayout)view;

            // container is passed twice, once as the root and once as the container field.
            return new BottomBarWithAgreementBinding(
                    container,
                    button,
                    licenseAgreementText,
                    plusView,
                    plusViewContainer,
                    container
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

    @NonNull
    public static BottomBarWithAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached with viewGroup's layout params, appended only when attachToParent is
        // true, then bound.
        View root = layoutInflater.inflate(LayoutIds.ypay_view_bottom_bar_with_agrement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
