package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Item view of [AnimatedListView] that renders its [AnimatedItem] either at once
 * or through an [Animator] for the given [AnimationAction].
 */
abstract class AnimatedItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    abstract fun render(item: AnimatedItem)

    /**
     * The list starts the returned animator, forces 200 ms on ADD and UPDATE, and removes the view
     * after REMOVE.
     */
    abstract fun renderAnimated(item: AnimatedItem, action: AnimationAction): Animator
}
