/*
 * MaterialButton that, while in progress, draws a centered spinner drawable instead of its text
 * and icon and stops accepting clicks. The progress flag and the spinner color come from styled
 * attributes at construction, and setInProgress changes the state later. The spinner is visible
 * only when the button is in progress, attached and shown. Every attach, detach and aggregated
 * visibility change recomputes that, and onLayout keeps the spinner centered at a fixed size.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton

import ru.tinkoff.dolyame.sdk.internal.ColorIds
import ru.tinkoff.dolyame.sdk.internal.DimenIds
import ru.tinkoff.dolyame.sdk.internal.StyleableIds

internal class DolyameLoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Assigned in init only after the attributes are read, so it is still null while setInProgress
     * runs from init.
     */
    private val progressDrawable: ArcSpinnerDrawable?
    private val loaderSize: Int = context.resources.getDimensionPixelSize(DimenIds.dolyame_loader_size)

    private var inProgress: Boolean = false
    private var attached: Boolean = false

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableIds.DolyameLoadingButton)
        // refreshLoader is false because the drawable does not exist yet; the attach callback
        // applies its visibility later.
        setInProgress(
            inProgress = array.getBoolean(StyleableIds.DolyameLoadingButton_dlb_showProgress, false),
            refreshLoader = false
        )

        val pColor = array.getColor(
            StyleableIds.DolyameLoadingButton_dlb_progressColor,
            ContextCompat.getColor(context, ColorIds.dolyame_black)
        )
        array.recycle()

        progressDrawable = ArcSpinnerDrawable(context, pColor).apply {
            callback = this@DolyameLoadingButton
        }
    }

    /**
     * setVisible with restart false toggles the drawable's visibility without forcing a restart
     * when it is already visible.
     */
    private fun updateLoader() {
        progressDrawable?.setVisible(inProgress && attached && windowVisibility == VISIBLE && isShown, false)
    }

    /**
     * Clicks stay disabled for the whole progress state, and invalidate makes onDraw switch
     * between the spinner and the normal content.
     */
    fun setInProgress(inProgress: Boolean, refreshLoader: Boolean) {
        this.inProgress = inProgress
        isClickable = inProgress.not()
        invalidate()
        if (refreshLoader) updateLoader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        updateLoader()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        updateLoader()
    }

    /**
     * View.draw paints the background before onDraw, so only the text and icon are replaced by the
     * spinner.
     */
    override fun onDraw(canvas: Canvas) {
        if (inProgress) {
            progressDrawable?.draw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Bounds are in the view's own coordinates, which drawing uses. For a 200×48 button and a
        // 24 px loader the bounds are (88, 12, 112, 36).
        val centerX = (right - left) / 2
        val centerY = (bottom - top) / 2
        val halfSize = loaderSize / 2

        progressDrawable?.setBounds(
            centerX - halfSize,
            centerY - halfSize,
            centerX + halfSize,
            centerY + halfSize
        )
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        updateLoader()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * The drawable's paint is changed in place, then both the drawable and the button are redrawn.
     */
    fun setProgressColor(color: Int) {
        progressDrawable?.paint?.color = color
        progressDrawable?.invalidateSelf()
        invalidate()
    }

    /**
     * Because the drawable's callback is this button, accepting it here lets its invalidateSelf
     * calls redraw the button.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return who === progressDrawable || super.verifyDrawable(who)
    }

}
