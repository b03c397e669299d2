/*
 * Each time the text changes, recomputes the clear button's visibility through its controller; the
 * text itself is ignored.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

internal class ClearButtonTextListener(private val controller: ClearButtonController) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        controller.updateVisibility(controller.clearButton)
    }
}
