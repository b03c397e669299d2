/*
 * Fades a view in or out with ViewPropertyAnimator, setting VISIBLE at animation start when
 * showing and the requested final visibility at the end; hideAnimated and showAnimated supply a
 * 200 ms default.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal fun View.changeVisibilityAnimated(
    visible: Boolean,
    duration: Long,
    visibility: Int,
) {
    val alpha: Float = if (visible) 1f else 0f
    // A hidden view starts from transparent, so showing fades from 0 to 1 instead of jumping to
    // its old alpha.
    if (visible && this.visibility != View.VISIBLE) {
        this.alpha = 0f
    }
    this.animate().alpha(alpha).setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (visible) {
                    this@changeVisibilityAnimated.visibility = View.VISIBLE
                }
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@changeVisibilityAnimated.visibility = visibility
            }
        })
}

internal fun View.hideAnimated(duration: Long = 200, visibility: Int = View.GONE) =
    changeVisibilityAnimated(false, duration, visibility)

internal fun View.showAnimated(duration: Long = 200) =
    changeVisibilityAnimated(true, duration, View.VISIBLE)
