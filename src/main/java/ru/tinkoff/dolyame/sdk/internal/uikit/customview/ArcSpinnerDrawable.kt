/*
 * Draws a spinning arc for a loading button. A ValueAnimator moves angle from 0 to 360 once per
 * second, and each update redraws the drawable. Visibility changes start or cancel that animator,
 * and alpha and the color filter go straight to the shared paint.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.dpToPx

/**
 * The loading button's spinner: a 270° arc in [color] that turns once a second while the drawable
 * is visible.
 */
internal class ArcSpinnerDrawable(context: Context, color: Int) : Drawable() {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = context.dpToPx(2f)
    }

    /**
     * Stays at 0 until the animator first runs, so before setVisible(true) the arc is drawn still,
     * starting from the 3 o'clock position.
     */
    private var angle = 0f

    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        // Only visibility drives the animator, and cancel leaves angle where it stopped, so a
        // hidden spinner that is shown again restarts from 0.
        if (visible) animator.start() else animator.cancel()
        return super.setVisible(visible, restart)
    }

    override fun draw(canvas: Canvas) {
        // Half the stroke width is inset so the round-capped stroke stays inside bounds. At
        // density 2 the 2dp stroke is 4px, so the arc rect shrinks by 2px on every side.
        val inset = paint.strokeWidth / 2
        val rect = RectF(bounds).apply { inset(inset, inset) }
        // The arc sweeps 270° from the current angle and leaves a 90° gap; useCenter false draws
        // only the curve, not a pie slice.
        canvas.drawArc(rect, angle, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
