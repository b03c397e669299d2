/*
 * Draws a divider drawable below each visible RecyclerView child except the last, spanning the
 * list's padded width minus fixed start and end insets.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable

public class ItemDividerDecoration(
    context: Context,
    private val startInset: Int,
    private val endInset: Int,
    private val dividerHeight: Int = DEFAULT_HEIGHT_DP
) : RecyclerView.ItemDecoration() {

    /**
     * requireNotNull makes construction throw IllegalArgumentException if the drawable cannot be
     * loaded.
     */
    private val divider = requireNotNull(
        context.getCompatDrawable(
            DrawableIds.ypay_bg_line_divider_decorator
        )
    )

    public override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Ending one short of childCount skips the last child, and with zero or one child nothing
        // is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child: View = parent.getChildAt(i)
            val top: Int = child.bottom
            // The strip starts at the child's bottom edge, so a child ending at y=120 with a
            // height of 2 gets a strip from 120 to 122.
            val bottom: Int = top + dividerHeight
            divider.setBounds(
                /* left = */ parent.paddingStart + startInset,
                /* top = */ top,
                /* right = */ parent.width - parent.paddingEnd - endInset,
                /* bottom = */ bottom
            )
            divider.draw(c)
        }
    }

    private companion object {
        const val DEFAULT_HEIGHT_DP = 2
    }
}
