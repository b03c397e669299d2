/*
 * Wraps one padded back-arrow ImageView in a FrameLayout. Clickability, focusability and click
 * listeners set on the outer view are forwarded to that image, so callers configure the container
 * while the image takes the touches and shows the press animation.
 */
package com.yandex.pay.core.widgets.buttons

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.DrawableRes
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.strings.YpayStringIds

public class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    private val backImage: ImageView = ImageView(context)

    init {
        val padding = resources.getDimensionPixelSize(DimenRes.ypay_grid_8)
        val size = resources.getDimensionPixelSize(DimenRes.ypay_grid_40)

        backImage.layoutParams = LayoutParams(size, size)
        backImage.setPadding(padding, padding, padding, padding)
        // Press feedback comes from a state-list animator attached to the image itself, so only
        // the inner icon animates.
        backImage.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            DrawableRes.ypay_back_button_resize
        )
        // The image is clickable from the start because it sits on top of the container and
        // receives touches; the overrides below keep both views in step.
        backImage.isClickable = true
        backImage.isFocusable = true
        backImage.setBackgroundColor(context.getColor(android.R.color.transparent))
        backImage.setImageResource(DrawableIds.ypay_ic_back)
        backImage.contentDescription = context.getString(YpayStringIds.ypay_back)
        addView(backImage)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        backImage.isClickable = clickable
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        backImage.isFocusable = focusable
    }

    /**
     * The listener is registered on both views, so it fires whichever one handles the click;
     * passing null clears it on both.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        backImage.setOnClickListener(l)
    }
}
