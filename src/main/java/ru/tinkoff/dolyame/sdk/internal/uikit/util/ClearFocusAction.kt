/*
 * Removes focus from the layout's edit text and makes it non-focusable, so it cannot take focus
 * again until its focusability is turned back on.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.util

import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameSmartInputLayout

internal class ClearFocusAction(
    private val layout: DolyameSmartInputLayout
): () -> Unit {
    override fun invoke() {
        with(layout.binding.editText) {
            clearFocus()
            isFocusable = false
        }
    }
}
