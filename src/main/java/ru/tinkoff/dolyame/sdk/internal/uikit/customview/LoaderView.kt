/*
 * Animated loader of four vertical bars that bob up and down in a staggered wave. Each bar owns an
 * AnimatorSet that writes its current offset into alphas and invalidates the view, and onDraw
 * reads all four offsets to place the bars. The sets start on attach with delays of 0, 100, 200
 * and 300 ms and are cancelled on detach.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

internal class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, android.R.color.black)
    }

    // Vertical offset of each bar, in units of 16% of the view height
    private val alphas: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)

    /**
     * There is one set per bar; the index ties each set to its own slot in alphas and is passed to
     * LoaderAnimationListener.
     */
    private val animators: List<Animator> = ArrayList<Animator>().apply {
        repeat(4) { i -> add(createAnimatorSet(i)) }
    }

    /**
     * The steps move the bar 0 → -1 → 1 → -1 → 1 → -1 → 0, then two 0 → 0 steps hold it still. One
     * pass lasts 8 × 312 = 2496 ms, and the bar rests for the last 624 ms.
     */
    private fun createAnimatorSet(index: Int): AnimatorSet {
        return AnimatorSet().apply {
            playSequentially(
                listOf(
                    createAlphaAnimator(0f, -1f, index),
                    createAlphaAnimator(-1f, 1f, index),
                    createAlphaAnimator(1f, -1f, index),
                    createAlphaAnimator(-1f, 1f, index),
                    createAlphaAnimator(1f, -1f, index),
                    createAlphaAnimator(-1f, 0f, index),
                    createAlphaAnimator(0f, 0f, index),
                    createAlphaAnimator(0f, 0f, index)
                )
            )
            addListener(LoaderAnimationListener(index, this@LoaderView))
        }
    }

    /**
     * Each step lasts 312 ms and eases in and out.
     */
    private fun createAlphaAnimator(start: Float, end: Float, index: Int): ValueAnimator {
        return ValueAnimator.ofFloat(start, end).apply {
            duration = 312L
            addUpdateListener {
                updateAlpha(index, it)
            }
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    private fun updateAlpha(index: Int, animator: ValueAnimator) {
        alphas[index] = animator.animatedValue as Float
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Delays are set before starting so that bar i begins 100·i ms after bar 0.
        animators.forEachIndexed { index, animator ->
            animator.startDelay = 100L * index
        }
        animators.forEach { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animators.forEach { it.cancel() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // Width is split into 31 units: each bar is 4 units wide and each gap 3.4, with a gap on
        // the left, so the four bars end at 29.6 units. For a 31×100 view the bars are 4 wide and
        // 68 tall with top 16. An offset of ±1 moves a bar by 16, so it spans 0–68 at the top and
        // 32–100 at the bottom and always stays inside the view.
        val barWidth = 4f * width / 31f
        val maxBarHeight = height * 0.68f
        val barPadding = width * 3.4f / 31f
        val top = (height - maxBarHeight) / 2
        var left = barPadding
        repeat(4) { index ->
            val barTop = alphas[index] * 0.16f * height + top
            canvas.drawRect(
                left,
                barTop,
                left + barWidth,
                barTop + maxBarHeight,
                paint
            )
            left += barWidth + barPadding
        }
    }
}
