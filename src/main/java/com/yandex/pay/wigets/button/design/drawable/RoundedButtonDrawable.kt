package com.yandex.pay.wigets.button.design.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.yandex.pay.widgets.button.PayButtonColors
import com.yandex.pay.wigets.button.design.extension.getDpToPx

/**
 * The button's background: black on a dark theme, white on a light one, with a thin black outline
 * when asked for.
 */
internal class RoundedButtonDrawable(
    isDarkTheme: Boolean,
    hasOutline: Boolean,
    context: Context,
) : GradientDrawable() {

    init {
        val black = context.getColor(PayButtonColors.ypay_static_black)
        setColor(if (isDarkTheme) black else Color.WHITE)
        if (hasOutline) {
            setStroke(1.getDpToPx(), black)
        }
    }

    fun updateCornerRadius(radius: Float) {
        cornerRadius = radius
    }
}
