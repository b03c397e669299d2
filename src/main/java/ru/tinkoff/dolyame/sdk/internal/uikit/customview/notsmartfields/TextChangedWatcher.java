/*
 * TextWatcher that reports the text from onTextChanged, passing the whole current character
 * sequence to a callback; its before-change and after-change hooks do nothing.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextChangedWatcher implements TextWatcher {

    public final Function1 callback;

    public TextChangedWatcher(Function1 onTextChangedCallback) {
        this.callback = onTextChangedCallback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The whole sequence is passed, not just the changed span, and the start, before and count
        // values are dropped.
        this.callback.invoke(charSequence);
    }
}
