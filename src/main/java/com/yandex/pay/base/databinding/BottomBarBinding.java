/*
 * Gives typed access to a bottom bar layout holding a MainButton and a text view. inflate creates
 * the layout against the given parent, adds it only when asked, and passes the new root to bind.
 * bind looks up both children by id and wraps them with the root.
 */
package com.yandex.pay.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.base.LayoutIds;
import com.yandex.pay.base.ViewIds;
import com.yandex.pay.core.widgets.buttons.MainButton;

/**
 * Bottom bar with the main ypayButton and a text view under a ConstraintLayout root.
 */
public final class BottomBarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainButton ypayButton;

    @NonNull
    public final TextView protectedText;

    private BottomBarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MainButton ypayButton,
            @NonNull TextView protectedText
    ) {
        this.rootView = rootView;
        this.ypayButton = ypayButton;
        this.protectedText = protectedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Button and protected text are both required, and a missing ypayButton is reported first. Passing
     * a view that is not a ConstraintLayout throws ClassCastException at the cast.
     */
    @NonNull
    public static BottomBarBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out here with id still set to that lookup. If only the protected
        // text is absent, the message names ypay_protected_text.
        missingId: {
            id = ViewIds.ypay_button;
            MainButton ypayButton = ViewBindings.findChildViewById(view, id);
            if (ypayButton == null) {
                break missingId;
            }

            id = ViewIds.ypay_protected_text;
            TextView protectedText = ViewBindings.findChildViewById(view, id);
            if (protectedText == null) {
                break missingId;
            }

            // The cast runs after both lookups succeed, so a missing child is reported before a
            // wrong root type.
            return new BottomBarBinding((ConstraintLayout) view, ypayButton, protectedText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToParent false lets the inflater give the root the parent's
        // layout params without attaching it. addView below attaches it only on request.
        View root = layoutInflater.inflate(LayoutIds.ypay_view_bottom_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
