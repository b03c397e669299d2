/*
 * Draws a horizontal progress bar in which a gradient fills the whole content area and a solid
 * color rectangle is painted over the part past the current progress, so only the filled portion
 * shows the gradient. Max and current progress come from XML attributes and the setters. Every
 * measure or invalidate rebuilds the rectangles, the gradient shader and a rounded outline from
 * the current size and padding, and onDraw only paints those cached objects. Only the current
 * progress is kept across a save and restore of instance state.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.yandex.pay.core.design.ColorRes
import com.yandex.pay.core.design.LayoutRes
import com.yandex.pay.core.design.StyleableIds
import com.yandex.pay.core.design.extensions.getColor

public class YandexPlusPointsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private var maxProgress = 0
    private var currentProgress = 0
    /**
     * Pixel width of the filled part, measured from the left padding. Both the progress rectangle
     * and the gradient shader read it, so it must be computed before them.
     */
    private var progressWidth = 0f

    /**
     * Both draw passes share this one Paint and switch its shader and color each time.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    /**
     * These stay null until the first updateLayout call, and the draw methods skip a rectangle
     * while it is null.
     */
    private var gradientRect: RectF? = null
    private var progressRect: RectF? = null
    private var gradientShader: Shader? = null

    init {
        maxProgress = readMaxProgress(attrs)
        currentProgress = readProgress(attrs)
    }

    /**
     * Uses the spec sizes as given, whatever the measure mode, to rebuild geometry before the
     * default measurement records the final size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        updateLayout(
            width = width,
            height = height
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Every redraw request rebuilds geometry from the last measured size, so changes made through
     * the setters reach the cached rectangles and shader.
     */
    override fun invalidate() {
        updateLayout(
            width = measuredWidth,
            height = measuredHeight
        )
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The solid rectangle must be drawn after the gradient so that it covers the unfilled
        // part.
        drawGradientProgress(canvas)
        drawSolidProgress(canvas)
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Returns null when the superclass has no state to save, and in that case progress is not
        // kept.
        return super.onSaveInstanceState()?.let {
            SavedState(it).also { state ->
                state.currentProgress = currentProgress
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            currentProgress = state.currentProgress
        }
        // The superclass must receive its own nested state and not the wrapper, so the wrapper is
        // unpacked first.
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
    }

    public fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    public fun setProgress(progress: Int) {
        currentProgress = progress
        invalidate()
    }

    private fun updateLayout(width: Int, height: Int) {
        // A corner radius of half the height gives fully round ends, so a view 24 px tall gets a
        // radius of 12.
        outlineProvider = OutlineRoundRectProvider((height / 2).toFloat())
        // This must run before the rectangles and shader are built, because the progress rectangle
        // and the gradient end point read progressWidth.
        progressWidth = calculateProgressWidth(width)

        gradientRect = createBackgroundRect(width, height)
        progressRect = createProgressRect(width, height)
        gradientShader = createGradientShader(height)
    }

    private fun readMaxProgress(attrs: AttributeSet?): Int {
        context.obtainStyledAttributes(attrs, StyleableIds.YandexPlusPointsProgressView, 0, 0).apply {
            // Returning from inside try still runs finally, so the TypedArray is recycled on every
            // path.
            try {
                return getInt(
                    StyleableIds.YandexPlusPointsProgressView_max_progress,
                    DEFAULT_MAX_PROGRESS
                )
            } finally {
                recycle()
            }
        }
    }

    private fun readProgress(attrs: AttributeSet?): Int {
        context.obtainStyledAttributes(attrs, StyleableIds.YandexPlusPointsProgressView, 0, 0).apply {
            try {
                return getInt(
                    StyleableIds.YandexPlusPointsProgressView_ypay_progress,
                    DEFAULT_PROGRESS
                )
            } finally {
                recycle()
            }
        }
    }

    // Progress is rounded down to a whole percent before it is scaled to the content width.
    private fun calculateProgressWidth(width: Int): Float {
        // For example, progress 750 of a max of 3000 gives 25 percent, and with a width of 400 and
        // 10 px padding on each side the filled width is 380 * 25 / 100 = 95. A max of zero yields
        // 0 instead of dividing by zero.
        return if (maxProgress != 0) {
            (currentProgress * 100 / maxProgress)
                .let { progress -> (width.toFloat() - paddingRight - paddingLeft) * progress / 100 }
        } else {
            0f
        }
    }

    private fun createBackgroundRect(width: Int, height: Int): RectF {
        return RectF(
            /* left = */ paddingLeft.toFloat(),
            /* top = */ height.toFloat() - paddingBottom,
            /* right = */ width.toFloat() - paddingRight,
            /* bottom = */ paddingTop.toFloat()
        )
    }

    private fun createProgressRect(width: Int, height: Int): RectF {
        // Starts where the filled part ends and runs to the right padding edge, which is the
        // unfilled remainder painted in solid color.
        return RectF(
            /* left = */ progressWidth + paddingLeft,
            /* top = */ height.toFloat() - paddingBottom,
            /* right = */ width.toFloat() - paddingRight,
            /* bottom = */ paddingTop.toFloat()
        )
    }

    private fun createGradientShader(height: Int): Shader {
        // The gradient runs from the left padding to progressWidth, with its colors spread evenly
        // because positions is null, and CLAMP holds the end colors beyond both ends.
        return LinearGradient(
            /* x0 = */ paddingLeft.toFloat(),
            /* y0 = */ paddingBottom.toFloat(),
            /* x1 = */ progressWidth,
            /* y1 = */ height.toFloat() - paddingTop,
            /* colors = */ resources.getIntArray(LayoutRes.ypay_linear_gradient_plus_glyph),
            /* positions = */ null,
            /* tile = */ Shader.TileMode.CLAMP
        )
    }

    private fun drawGradientProgress(canvas: Canvas) {
        gradientRect?.let { rect ->
            paint.shader = gradientShader
            canvas.drawRect(rect, paint)
        }
    }

    private fun drawSolidProgress(canvas: Canvas) {
        progressRect?.let { rect ->
            paint.shader = null
            // The color is resolved from resources on every draw.
            paint.color = getColor(progressColorRes)
            canvas.drawRect(rect, paint)
        }
    }

    /**
     * Carries currentProgress next to the superclass state, written after the superclass data and
     * read back in that same order.
     */
    private class SavedState : BaseSavedState, Parcelable {

        var currentProgress = 0

        constructor(superState: Parcelable) : super(superState)

        constructor(source: Parcel) : super(source) {
            currentProgress = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentProgress)
        }

        public companion object SavedStateCompanion {

            @JvmField
            public val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(source: Parcel) =
                        SavedState(source)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }
    }

    private class OutlineRoundRectProvider(private val cornerRadius: Float) :
        ViewOutlineProvider() {
        /**
         * Sets the outline to the padded content box with round corners, and clipToOutline then
         * clips the view's own drawing to that shape.
         */
        override fun getOutline(view: View, outline: Outline?) {
            outline?.setRoundRect(
                /* left = */ view.paddingLeft,
                /* top = */ view.paddingTop,
                /* right = */ view.width - view.paddingRight,
                /* bottom = */ view.height - view.paddingBottom,
                /* arc radius = */ cornerRadius
            )
            view.clipToOutline = true
        }
    }

    private companion object ProgressViewCompanion {
        /**
         * These defaults apply when the XML leaves out the attributes.
         */
        const val DEFAULT_MAX_PROGRESS = 3000
        const val DEFAULT_PROGRESS = 0
        val progressColorRes = ColorRes.ypay_default_50
    }
}
