/*
 * TextWatcher tied to a layout: after each text change it looks up the layout's current
 * text-changed listener and passes it the edited text.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class SmartInputTextWatcher implements TextWatcher {

    public final DolyameSmartInputLayout layout;

    public SmartInputTextWatcher(DolyameSmartInputLayout dolyameSmartInputLayout) {
        this.layout = dolyameSmartInputLayout;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The listener is read on every change instead of being stored, so replacing or clearing
        // it on the layout takes effect at the next edit; when it is null, nothing is notified.
        Function1 function1 = this.layout.getTextChangedListener();
        if (function1 != null) {
            function1.invoke(editable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
