/*
 * Unit conversions and resource helpers for the button; both conversions use the system display
 * metrics rather than a given context's.
 */
package com.yandex.pay.wigets.button.design.extension

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * Rounds to the nearest pixel: at density 2.75, 1 dp gives 2.75, which becomes 3 px.
 */
internal fun Int.getDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/**
 * Unrounded inverse: 3 px at density 2.75 gives about 1.09.
 */
internal fun Int.getDp(): Float = this / Resources.getSystem().displayMetrics.density

internal fun Context.getCompatDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Masks the night bits of uiMode, so the other mode flags don't affect the result.
 */
internal val Resources.isDarkMode: Boolean
    get() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
