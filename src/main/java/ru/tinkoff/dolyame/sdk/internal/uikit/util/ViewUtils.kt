/*
 * Extension helpers with no state for dp-to-pixel conversion, listening to insets, and setting
 * vertical padding. setOnInsetsChanged reduces window insets to a Rect that fills only top and
 * bottom, passes it to the callback, and returns the insets as consumed so child views do not
 * apply them again. setVerticalPadding lets such a callback change one side while keeping the
 * other three.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.util

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import kotlin.math.max

internal object ViewUtils {

    fun Context.dpToPx(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
    }

    fun Context.dpToPxInt(value: Int): Int {
        // The result is truncated toward zero: at density 1.5, 3 dp gives 4.5 pixels, which
        // becomes 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
    }

    fun ViewGroup.setOnInsetsChanged(block: (Rect) -> Unit) {
        setOnApplyWindowInsetsListener { view, insets ->
            val rect = Rect()
            // On API 30 and later, the top inset counts the system bars even while they are
            // hidden. The bottom takes the larger of the navigation bar and keyboard insets, so 48
            // and 300 give 300.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insetsIgnoringAll = insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                rect.top = insetsIgnoringAll.top

                val navInsets = insets.getInsets(WindowInsets.Type.navigationBars())
                val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                rect.bottom = max(navInsets.bottom, imeInsets.bottom)

                block(rect)

                WindowInsets.CONSUMED
            } else {
                // On older APIs, top and bottom come from the legacy system-window insets, which
                // already include the keyboard.
                @Suppress("DEPRECATION")
                rect.top = insets.systemWindowInsetTop
                @Suppress("DEPRECATION")
                rect.bottom = insets.systemWindowInsetBottom

                block(rect)
                @Suppress("DEPRECATION")
                insets.consumeSystemWindowInsets()
            }
        }
    }

    fun View.setVerticalPadding(
        top: Int? = null,
        bottom: Int? = null,
    ) {
        // A null argument keeps the current padding on that side, so a top-only call leaves the
        // bottom as it is.
        setPadding(
            /* left = */ paddingLeft,
            /* top = */ top ?: paddingTop,
            /* right = */ paddingRight,
            /* bottom = */ bottom ?: paddingBottom
        )
    }
}
