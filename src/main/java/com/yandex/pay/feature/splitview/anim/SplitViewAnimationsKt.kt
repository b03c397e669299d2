/*
 * Builds linear ValueAnimators that fade a view in or out or animate its layout height, and adds
 * helpers that attach completion callbacks to Animators and Transitions. Each builder returns an
 * unstarted Animator, so the caller must start it. The fade builders return an empty AnimatorSet
 * when the view is already in the target visibility state. On every frame the animators write
 * straight into the view through private update helpers. animateResize chains the
 * Animator.onComplete helper so the final height is pinned before the caller's callback runs.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.updateLayoutParams
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

// Invokes onComplete when the animation ends and again when it is cancelled.
internal fun Animator.onComplete(onComplete: () -> Unit): Animator = apply {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            onComplete()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })

    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {
            onComplete()
        }

        override fun onAnimationRepeat(animation: Animator) {}
    })
}

/**
 * Runs onComplete on either end or cancel through one adapter; unlike the Animator version it
 * returns Unit, so it cannot be chained.
 */
internal fun Transition.onComplete(onComplete: () -> Unit) {
    addListener(
        object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onComplete()
            }

            override fun onTransitionCancel(transition: Transition) {
                onComplete()
            }
        },
    )
}

internal fun View.animateShow(
    onComplete: () -> Unit = {},
): Animator {
    // An already visible view gets an empty AnimatorSet, so callers can still start it; alpha
    // stays as is and onComplete is not called.
    if (visibility == View.VISIBLE) return AnimatorSet()

    // Alpha is zeroed before the view becomes visible, so the view never shows a frame at full
    // opacity before the fade starts.
    alpha = 0f
    visibility = View.VISIBLE

    return ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = 200L
        addUpdateListener { animator -> applyShowAlpha(view = this@animateShow, animator = animator) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onComplete()
            }

            // A cancelled fade-in snaps to fully opaque; Android then also calls onAnimationEnd,
            // so onComplete still runs.
            override fun onAnimationCancel(animation: Animator) {
                alpha = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}

/**
 * Each frame copies the animated value, running from 0 to 1, straight into alpha.
 */
private fun applyShowAlpha(view: View, animator: ValueAnimator) {
    view.alpha = animator.animatedValue as Float
}

internal fun View.animateHide(
    duration: Long = 200L,
    onComplete: () -> Unit = {},
): Animator {
    // Views that are INVISIBLE or GONE get an empty AnimatorSet and onComplete is not called. A
    // finished fade leaves visibility VISIBLE; only alpha reaches 0.
    if (visibility != View.VISIBLE) return AnimatorSet()

    return ValueAnimator.ofFloat(1f, 0f).apply {
        interpolator = LinearInterpolator()
        this.duration = duration
        addUpdateListener { animator -> applyHideAlpha(view = this@animateHide, animator = animator) }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                onComplete()
            }

            override fun onAnimationCancel(animation: Animator) {
                // A cancelled fade-out snaps to fully transparent instead of stopping part-way.
                this@animateHide.alpha = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}

private fun applyHideAlpha(view: View, animator: ValueAnimator) {
    view.alpha = animator.animatedValue as Float
}

internal fun View.animateResize(
    height: Int,
    endHeight: Int,
    duration: Long = 200L,
    onComplete: () -> Unit = {},
): Animator {
    // The start height is applied at once, so the view does not keep its old height until the
    // first frame.
    updateLayoutParams<ViewGroup.LayoutParams> {
        this.height = height
    }
    // Height moves linearly; for example, 100 to 300 over 200 ms gives about 200 at 100 ms.
    return ValueAnimator.ofInt(height, endHeight).apply {
        interpolator = LinearInterpolator()
        this.duration = duration

        addUpdateListener { animator -> applyResizeHeight(view = this@animateResize, animator = animator) }
    }
        .onComplete {
            updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = endHeight
            }
        }
        .onComplete(onComplete)
}

/**
 * animatedValue is an Int because the animator is built with ofInt; each frame reassigns the
 * layout params, which requests a new layout pass.
 */
private fun applyResizeHeight(view: View, animator: ValueAnimator) {
    view.updateLayoutParams<ViewGroup.LayoutParams> {
        height = animator.animatedValue as Int
    }
}
