/*
 * Holds the phone screen's root FrameLayout, continue button, overlay and phone input layout as
 * public final fields that the constructor sets once; getRoot returns the root.
 */
package ru.tinkoff.dolyame.sdk.internal.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.tinkoff.dolyame.sdk.internal.uikit.customview.DolyameLoadingButton;
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameSmartInputLayout;

/** Binding of dolyame_fragment_phone; PhoneBindingFunction looks the views up. */
public final class DolyameFragmentPhoneBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final DolyameLoadingButton buttonContinue;
    public final View overlay;
    public final DolyameSmartInputLayout silPhoneNumber;

    /**
     * Views are stored exactly as given with no null check, so every argument must already be the
     * layout's matching view.
     */
    public DolyameFragmentPhoneBinding(FrameLayout rootView, DolyameLoadingButton buttonContinue, View overlay,
            DolyameSmartInputLayout silPhoneNumber) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.overlay = overlay;
        this.silPhoneNumber = silPhoneNumber;
    }

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }
}
