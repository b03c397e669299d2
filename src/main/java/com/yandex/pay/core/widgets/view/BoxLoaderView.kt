/*
 * An image view that shows a loading drawable as its background and spins one full turn per second
 * at constant speed. It uses a single ObjectAnimator on the view's rotation property. The animator
 * is kept in rotationAnimator so the attach and detach handlers can reach it.
 */
package com.yandex.pay.core.widgets.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable

public class BoxLoaderView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val animationDuration = 1000L

    private var rotationAnimator: ObjectAnimator? = null

    init {
        background = context.getCompatDrawable(DrawableIds.ypay_ic_ellipse_loading)
        // The spin starts in init and repeats without end. It is cancelled on detach and restarted on attach.
        startRotationAnimation()
    }

    private fun startRotationAnimation() {
        rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = animationDuration
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After cancel(), isStarted is false, so reattaching starts the same animator again from
        // 0°; an animator that is still running is left alone.
        rotationAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        rotationAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
