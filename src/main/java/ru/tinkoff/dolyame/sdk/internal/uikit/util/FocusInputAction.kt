/*
 * Makes the edit text of the layout given at construction focusable in touch mode and requests
 * focus. It ignores the layout passed to invoke, and forceLayout marks the view for re-layout on
 * the next pass.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.util

import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameSmartInputLayout

internal class FocusInputAction(
    private val layout: DolyameSmartInputLayout
): (DolyameSmartInputLayout) -> Unit
{
    override fun invoke(it: DolyameSmartInputLayout) {
        with(layout.binding.editText) {
            isFocusableInTouchMode = true
            forceLayout()
            requestFocus()
        }
    }
}
