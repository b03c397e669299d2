/*
 * TextWatcher that passes the edited text to a callback after each change; its before-change and
 * during-change hooks do nothing.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackTextWatcher implements TextWatcher {

    public final Function1 callback;

    public CallbackTextWatcher(Function1<? super Editable, Unit> function1) {
        this.callback = function1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The callback gets the live Editable, so it can read or change the text, but changing the
        // text here causes another round of watcher calls.
        this.callback.invoke(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
