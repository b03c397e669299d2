/*
 * TextWatcher that asks its layout to update its hint state with the argument true after every
 * text change; its other hooks are empty.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class XTextInputWatcher implements TextWatcher {

    public final DolyameXTextInputLayout layout;

    public XTextInputWatcher(DolyameXTextInputLayout dolyameXTextInputLayout) {
        this.layout = dolyameXTextInputLayout;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        DolyameXTextInputLayout dolyameXTextInputLayout = this.layout;
        FastOutSlowInInterpolator interpolator = DolyameXTextInputLayout.INTERPOLATOR;
        // The edited text is not passed on, so the update works only from the layout's own state
        // and runs on every edit, even when the text is unchanged.
        dolyameXTextInputLayout.updateHintState(true);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
