/*
 * A card-list footer row: a FrameLayout hosts a fixed-height ConstraintLayout with horizontal
 * margins, the footer layout is inflated into it, and its root carries the card ripple and is
 * announced as a Button.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.CardListItemFooterBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable

@Suppress("ViewConstructor")
internal class CardButtonView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val container: ConstraintLayout
    private val binding: CardListItemFooterBinding

    /**
     * Forwards to binding.root so presses land on the view that draws the ripple, not on the outer
     * frame.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    init {
        val inflatedLayout = ConstraintLayout(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(DimenRes.ypay_card_item_height),
        )
        val margin = resources.getDimensionPixelSize(DimenRes.ypay_grid_24)
        // Margins apply only left and right; the height is fixed to the card item height rather
        // than wrapping the content.
        layoutParams.setMargins(margin, 0, margin, 0)
        inflatedLayout.layoutParams = layoutParams
        addView(inflatedLayout)
        // Assigned before inflating because the binding inflates into container.
        container = inflatedLayout
        binding = CardListItemFooterBinding.inflate(LayoutInflater.from(context), container)
        binding.root.apply {
            this.setAccessibilityNodeClass(Button::class.java)
            foreground = getCompatDrawable(DrawableIds.ypay_ripple_card)
        }
    }
}
