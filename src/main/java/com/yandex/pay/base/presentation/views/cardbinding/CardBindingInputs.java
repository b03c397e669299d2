/*
 * Static factory returning an Android DigitsKeyListener built for the caller's Locale; the class
 * itself keeps no state.
 */
package com.yandex.pay.base.presentation.views.cardbinding;

import android.text.method.DigitsKeyListener;

import java.util.Locale;

public abstract class CardBindingInputs {

    public static DigitsKeyListener createDigitsKeyListener(Locale locale) {
        return new DigitsKeyListener(locale);
    }
}
