/*
 * Hides and shows the soft keyboard for a given view through the system InputMethodManager.
 */
package com.yandex.pay.base.presentation.views.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object KeyboardController {

    private fun View.getInputMethodManager(): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun hide(view: View) {
        view.getInputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun show(view: View) {
        // Posting defers the request until after the view's pending work, when it is more likely
        // attached and focused.
        view.post { view.getInputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }
}
