/*
 * A placeholder card row shown in place of real cards. A ShimmerFrameLayout, sized and margined
 * like the other card rows and given the card border drawable as its background, sits inside a
 * clickable, focusable FrameLayout that carries the card ripple.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable

@Suppress("ViewConstructor")
internal class ShimmerCardView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val shimmerLayout: ShimmerFrameLayout

    init {
        val inflatedLayout = ShimmerFrameLayout(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(DimenRes.ypay_card_item_height),
        )
        val margin = resources.getDimensionPixelSize(DimenRes.ypay_grid_24)
        layoutParams.setMargins(margin, 0, margin, 0)
        inflatedLayout.layoutParams = layoutParams
        addView(inflatedLayout)
        shimmerLayout = inflatedLayout
        // The border goes on the shimmer layout, not on this frame, so it sits inside the
        // horizontal margins.
        val background = ResourcesCompat.getDrawable(resources, DrawableIds.ypay_bg_card_border, context.theme)
        foreground = getCompatDrawable(DrawableIds.ypay_ripple_card)
        // Clickable and focusable so the ripple foreground reacts to presses, even though no click
        // listener is set here.
        isClickable = true
        isFocusable = true
        shimmerLayout.background = background
    }
}
