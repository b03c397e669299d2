/*
 * On each focus change, passes the new focus to the layout's listener. It shows the touch
 * interceptor only while the edit text is unfocused and not editable. On focus it moves the cursor
 * to the end of non-editable text and opens the keyboard.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.view.View

internal class SmartInputFocusListener(private val smartInputLayout: DolyameSmartInputLayout) : (StateEditText) -> Unit {
    override fun invoke(hasFocus: StateEditText) {
        smartInputLayout.focusChangeListener?.invoke(hasFocus.isFocused)

        if (!smartInputLayout.binding.editText.hasFocus() && !smartInputLayout.textEditable) {
            smartInputLayout.binding.touchInterceptor.visibility = View.VISIBLE
        } else {
            smartInputLayout.binding.editText.isFocusableInTouchMode = true
            smartInputLayout.binding.touchInterceptor.visibility = View.GONE
        }
        if (hasFocus.isFocused && !smartInputLayout.textEditable) {
            smartInputLayout.binding.editText?.run {
                setSelection(text?.length ?: 0)
            }
        }
        if(hasFocus.isFocused) smartInputLayout.showKeyboard()
    }

}
