/*
 * A text-change callback that turns the layout's error state off on any edit. It ignores the
 * Editable argument, which may be null.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.util

import android.text.Editable
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields.DolyameSmartInputLayout

internal class ClearErrorStateAction(
    private val layout: DolyameSmartInputLayout
): (Editable?) -> Unit
{
    override fun invoke(it: Editable?) {
        layout.setErrorState(false)
    }
}
