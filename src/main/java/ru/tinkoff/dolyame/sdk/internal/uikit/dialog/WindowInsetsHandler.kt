/*
 * Applies the inset rectangle from setOnInsetsChanged. The top inset pads the dialog's container,
 * and the bottom inset (navigation bar or keyboard) pads the window's decor view. Left and right
 * padding are kept.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.dialog

import android.graphics.Rect
import android.view.Window
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.setVerticalPadding

internal class WindowInsetsHandler(
    private val dialog: FullScreenDialog,
    private val window: Window,
): (Rect) -> Unit
{
    override fun invoke(rect: Rect) {
        dialog.container?.setVerticalPadding(top = rect.top)
        window.decorView.setVerticalPadding(bottom = rect.bottom)
    }
}
