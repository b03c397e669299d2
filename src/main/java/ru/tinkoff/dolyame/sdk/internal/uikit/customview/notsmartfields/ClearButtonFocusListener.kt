/*
 * Each time the field reports a focus change, recomputes the clear button's visibility through its
 * controller.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

internal class ClearButtonFocusListener(
    private val controller: ClearButtonController
) : (StateEditText) -> Unit {
    override fun invoke(p1: StateEditText) {
        controller.updateVisibility(controller.clearButton)
    }
}
