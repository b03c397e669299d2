/*
 * Applies an inset rectangle to the activity: the top inset becomes the spacer view's height, and
 * the bottom inset becomes the root's bottom padding.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import android.graphics.Rect
import androidx.core.view.updateLayoutParams
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.setVerticalPadding

internal class InsetsListener(private val activity: DolyameActivity) : (Rect) -> Unit {
    override fun invoke(rect: Rect) {
        with(activity.binding) {
            spaceTopInset.updateLayoutParams {
                height = rect.top
            }
            root.setVerticalPadding(bottom = rect.bottom)
        }
    }
}
