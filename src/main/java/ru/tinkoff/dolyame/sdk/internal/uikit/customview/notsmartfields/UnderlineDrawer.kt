/*
 * Draws the field's bottom line, 2 dp thick while the layout's drawable state contains focused or
 * pseudo-focus and 0.5 dp otherwise. The caller passes the horizontal extent, the line's y and an
 * alpha from 0 to 1.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.res.ResourcesCompat
import ru.tinkoff.dolyame.sdk.internal.ColorIds
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.dpToPx
import kotlin.math.roundToInt

/**
 * Класс, который отвечает за отображение нижней линии
 */
internal class UnderlineDrawer(private val layout: DolyameXTextInputLayout) {
    val thinStroke = layout.context.dpToPx(0.5f)
    val thickStroke = layout.context.dpToPx(2.0f)
    /**
     * checkNotNull throws IllegalStateException at construction if the color state list cannot be
     * loaded.
     */
    val strokeColors = checkNotNull(ResourcesCompat.getColorStateList(layout.resources, ColorIds.dolyame_sf_row_bg_selector, layout.context.theme))
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    fun drawUnderline(canvas: Canvas, normalizedLeft: Float, normalizedRight: Float, underlineY: Float, alpha: Float) {
        paint.strokeWidth = when {
            layout.drawableState.contains(DolyameXTextInputLayout.STATE_FOCUSED) -> thickStroke
            layout.drawableState.contains(DolyameXTextInputLayout.STATE_PSEUDO_FOCUS) -> thickStroke
            else -> thinStroke
        }
        // Example: alpha 0.5 gives 127.5, which rounds to 128.
        paint.alpha = (255 * alpha).roundToInt()
        // Shifting up by half the stroke width keeps the whole line above underlineY. For example,
        // a 4 px stroke at y 100 is centered at 98 and covers 96 to 100.
        canvas.drawLine(normalizedLeft, underlineY - paint.strokeWidth / 2, normalizedRight, underlineY - paint.strokeWidth / 2, paint)
    }
}
