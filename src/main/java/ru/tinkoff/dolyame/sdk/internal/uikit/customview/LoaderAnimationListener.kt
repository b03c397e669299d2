package ru.tinkoff.dolyame.sdk.internal.uikit.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Loops one bar's animation of [view]: each cycle that ends while the view is attached starts the
 * next one at once (the start delay staggers only the first cycle, so the bars keep their offset).
 */
internal class LoaderAnimationListener(
    private val index: Int,
    private val view: LoaderView,
) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled && view.isAttachedToWindow) {
            animation.startDelay = 0L
            animation.start()
        }
    }
}
