/*
 * Fades and slides a field's hint text in or out over 150 ms. animate runs a ValueAnimator from
 * the current progress to 1 or 0 and cancels any animator already running. On each frame it stores
 * progress, an offset of up to slideDistance pixels and the paint's alpha, then posts a relayout
 * and redraw of the layout.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.TextPaint
import androidx.core.content.res.ResourcesCompat
import ru.tinkoff.dolyame.sdk.internal.ColorIds
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.dpToPx
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.dpToPxInt
import kotlin.math.roundToInt

/**
 * Класс, который управляет плавным появлением текста заголовка
 */
internal class HintAnimator(val layout: DolyameXTextInputLayout) {
    val offsetX = layout.context.dpToPx(10f)
    val offsetY = layout.context.dpToPx(10f)
    val slideDistance = layout.context.dpToPxInt(5)
    val animationDuration = 150L
    private var animator: ValueAnimator? = null

    /** пейнт с шрифтом заголовка */
    val hintPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
        textSize = layout.context.dpToPx(12f)
        color = ResourcesCompat.getColor(layout.context.resources, ColorIds.dolyame_sf_text_color_secondary, layout.context.theme)
        // Starts fully transparent, to match the initial progress of 0.
        alpha = 0
    }

    /** Прогресс анимации (0f - "скрыто", 1f - "отображено") */
    var progress: Float = 0f

    /** Смещение заголовка, пропорциональное прогрессу анимации. */
    var offset: Int = 0
        private set

    @JvmName("applyProgress")
    private fun setProgress(progress: Float) {
        this.progress = progress
        // Example: if slideDistance is 15 px, progress 0.5 gives an offset of 7.5, rounded to 8,
        // and an alpha of 127.5, rounded to 128.
        offset = (0f + slideDistance * this.progress).roundToInt()
        hintPaint.alpha = (255 * 0f + 255 * this.progress).roundToInt()
        layout.postOnAnimation { layout.run { invalidateLayout() } }
    }

    private fun DolyameXTextInputLayout.invalidateLayout() {
        requestLayout()
        invalidate()
    }

    /** Анимирует появление / скрытие текста заголовка
     *
     * @param show If `true`, then animate showing; otherwise animate hiding.
     */
    fun animate(show: Boolean) {
        // Starting from the current progress rather than from 0 or 1 lets a reversal in the middle
        // of an animation continue without a jump.
        val newAnimator = ValueAnimator.ofFloat(progress, if (show) 1f else 0f).apply {
            addUpdateListener { setProgress(it.animatedValue as Float) }
            duration = animationDuration
        }
        // Cancelling the old animator stops its update listener from competing with the new one to
        // set progress.
        animator?.cancel()
        newAnimator.start()
        animator = newAnimator
    }
}
