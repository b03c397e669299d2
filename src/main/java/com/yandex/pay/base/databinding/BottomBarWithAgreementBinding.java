/*
 * Binds a bottom bar layout that combines a MainButton, a license agreement text and a plus view
 * inside its own frame container. inflate builds the layout from its resource against the caller's
 * parent, adds it only if asked, and hands the root to bind. bind resolves the four children by
 * id. It returns a binding whose rootView and container fields refer to the same ConstraintLayout,
 * or throws naming the first id not found.
 */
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

public final class BottomBarWithAgreementBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainButton ypayButton;

    @NonNull
    public final TextView licenseAgreementText;

    @NonNull
    public final PlusView ypayPlusView;

    @NonNull
    public final FrameLayout plusViewContainer;

    @NonNull
    public final ConstraintLayout container;

    private BottomBarWithAgreementBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MainButton ypayButton,
            @NonNull TextView licenseAgreementText,
            @NonNull PlusView ypayPlusView,
            @NonNull FrameLayout plusViewContainer,
            @NonNull ConstraintLayout container
    ) {
        this.rootView = rootView;
        this.ypayButton = ypayButton;
        this.licenseAgreementText = licenseAgreementText;
        this.ypayPlusView = ypayPlusView;
        this.plusViewContainer = plusViewContainer;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Four children are looked up by id in order: ypayButton, agreement text, plus view, plus view
     * container. The first missing one is named in the exception. The container field needs no
     * lookup, and the root must be a ConstraintLayout.
     */
    @NonNull
    public static BottomBarWithAgreementBinding bind(@NonNull View view) {
        int id;
        // Leaving the block by break keeps id at the failed lookup. For instance, with the button
        // and text present but no plus view, the exception names ypay_plus_view and the container
        // lookup never runs.
        missingId: {
            id = ViewIds.ypay_button;
            MainButton ypayButton = ViewBindings.findChildViewById(view, id);
            if (ypayButton == null) {
                break missingId;
            }

            id = ViewIds.ypay_license_agreement_text;
            TextView licenseAgreementText = ViewBindings.findChildViewById(view, id);
            if(licenseAgreementText == null) {
                break missingId;
            }

            id = ViewIds.ypay_plus_view;
            PlusView ypayPlusView = ViewBindings.findChildViewById(view, id);
            if(ypayPlusView == null) {
                break missingId;
            }

            id = ViewIds.ypay_plus_view_container;
            FrameLayout plusViewContainer = ViewBindings.findChildViewById(view, id);
            if(plusViewContainer == null) {
                break missingId;
            }

            // The root layout is also exposed as the container.
            ConstraintLayout container =  (ConstraintLayout)view;

            // This point is reached only when all four children were found. Because the cast above
            // follows the lookups, a missing child is reported before a non-ConstraintLayout root
            // would raise ClassCastException.
            return new BottomBarWithAgreementBinding(
                    container,
                    ypayButton,
                    licenseAgreementText,
                    ypayPlusView,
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
        // Inflating against viewGroup without attaching gives the root layout params from that
        // parent. addView attaches it only when attachToParent is true, and bind works on the
        // returned root either way.
        View root = layoutInflater.inflate(LayoutIds.ypay_view_bottom_bar_with_agrement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
