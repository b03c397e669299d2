/*
 * Describes an animatable Int property of a view for the valueAnimation helper. A subclass
 * supplies the start and end values as a PropertyValuesHolder, an update listener that writes each
 * animated value into the view, and a check for whether the view is already at the target.
 * HeightAnimation animates the layout height by updating the view's layout params and asking for a
 * new layout.
 */
package com.yandex.pay.core.design.animations

import android.animation.PropertyValuesHolder
import android.animation.PropertyValuesHolder.ofInt
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.ViewGroup

public sealed class AnimationProperty(private val values: List<Int>) {

    public abstract fun getValues(): PropertyValuesHolder
    public abstract fun getAnimationChange(view: View): AnimatorUpdateListener
    public abstract fun isNeedAnimation(view: View): Boolean

    public class HeightAnimation(
        private val startHeight: Int,
        private val targetHeight: Int
    ) : AnimationProperty(listOf(startHeight, targetHeight)) {

        private val animationValues = intArrayOf(startHeight, targetHeight)

        /**
         * The holder drives a ValueAnimator that has no target object, so each frame's value is
         * read back through animatedValue in the update listener.
         */
        override fun getValues(): PropertyValuesHolder = ofInt("", *animationValues)

        override fun getAnimationChange(view: View): AnimatorUpdateListener = AnimatorUpdateListener { animator ->
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            // The cast holds because getValues builds an Int holder.
            layoutParams.height = animator.animatedValue as Int
            view.requestLayout()
        }

        /**
         * Compares against the measured height. For example, with a view height of 300 and a
         * target of 300, this returns false, and valueAnimation skips the animation unless it is
         * forced.
         */
        override fun isNeedAnimation(view: View): Boolean = view.height != targetHeight
    }
}
