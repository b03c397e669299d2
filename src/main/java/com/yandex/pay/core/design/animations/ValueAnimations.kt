/*
 * Runs a ValueAnimator driven by an AnimationProperty. The property decides whether the view needs
 * changing and supplies the values and a per-frame update listener, and onFinish is called when
 * the animator ends.
 */
package com.yandex.pay.core.design.animations

import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.addListener

public fun <T : AnimationProperty> View.valueAnimation(
    property: T,
    startDelay: Long = 0L,
    duration: Long = 400L,
    force: Boolean = false,
    onFinish: () -> Unit = {}
) {
    // With force set, the check is bypassed, so the animation runs even when the view already
    // shows the target value.
    if (!force && !property.isNeedAnimation(this)) return

    ValueAnimator().apply {
        setValues(property.getValues())
        setStartDelay(startDelay)
        setDuration(duration)
        addUpdateListener(property.getAnimationChange(this@valueAnimation))
        // A cancel is followed by the end callback, so onFinish runs once either way.
        addListener(
            onEnd = {
                onFinish()
            }
        )
        start()
    }
}
