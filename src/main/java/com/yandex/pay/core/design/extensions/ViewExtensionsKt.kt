/*
 * Gathers extension helpers for views and resources. Most of them read resources or the current
 * theme and set view properties directly. The text-or-hide functions rely on the show and hide
 * helpers, and the click helper wraps ThrottledClickListener. The only shared state is one
 * item-touch listener that every locked RecyclerView uses to swallow touches.
 */
package com.yandex.pay.core.design.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/**
 * Uses the system display metrics instead of a context's and truncates the result. For example,
 * 1.5 dp at density 2.75 gives 4.125, which becomes 4.
 */
@JvmSynthetic
public fun Number.getDpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

public inline fun Context.getDimension(@DimenRes resId: Int): Float = resources.getDimension(resId)

public inline fun Context.getCompatDrawable(compatId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, compatId, theme)

public inline fun View.getColor(resource: Int): Int =
    ResourcesCompat.getColor(resources, resource, context.theme)

@JvmSynthetic
public fun View.getCompatDrawable(compatId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, compatId, context.theme)

@JvmSynthetic
internal fun TextView.clearCompoundDrawables() {
    // A resource id of 0 means no drawable, so all four sides are cleared.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

@JvmSynthetic
public fun TextView.setCompoundDrawable(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // This replaces all four sides, so any side left at 0 loses its drawable.
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

@JvmSynthetic
public fun TextView.setGradientText(text: CharSequence, colorsArray: IntArray) {
    val textBounds = Rect()
    val paint = paint
    // Measures the text with the view's own paint. The gradient then runs from (0, 0) to (text
    // width, textSize); for example, text 120 px wide gives a gradient ending at x 120. Null
    // positions spread the colors evenly, and CLAMP extends the end colors past the ends.
    paint.getTextBounds(text.toString(), 0, text.toString().length, textBounds)

    val width = textBounds.width().toFloat()
    val linearGradient = LinearGradient(
        0f,
        0f,
        width,
        textSize,
        colorsArray,
        null,
        Shader.TileMode.CLAMP
    )

    setText(text)

    // The shader is set on the paint after the text, so it applies to all later drawing of this
    // view's text.
    this.paint.shader = linearGradient

}

@JvmSynthetic
public fun TextView?.setTextOrHide(@StringRes resId: Int?) {
    if (this == null) return
    // An id of 0 is treated like null, and the view is hidden.
    if (resId != null && resId != 0) {
        show()
        setText(resId)
    } else {
        hide()
    }
}

@JvmSynthetic
public fun TextView?.setTextOrHide(text: String?) {
    if (this == null) return
    // Only null hides the view, so an empty string still shows it.
    if (text == null) {
        hide()
    } else {
        show()
        setText(text)
    }
}

@get:JvmSynthetic
public val Resources.isDarkMode: Boolean
    get() = nightModeFlags == UI_MODE_NIGHT_YES

@get:JvmSynthetic
public val Resources.nightModeFlags: Int
    get() = configuration.uiMode and UI_MODE_NIGHT_MASK

public fun Activity.getScreenHeight(): Int {
    // On API 30 and above, this takes the window bounds minus the system-bar insets, ignoring
    // their visibility. For example, 2400 - 80 top - 48 bottom = 2272. Older versions subtract the
    // stable insets from the real display size instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = windowManager.currentWindowMetrics
        val systemInsets = WindowInsets.Type.systemBars()
        val windowInsets = metrics.windowInsets.getInsetsIgnoringVisibility(systemInsets)
        val bottomSystemInset = windowInsets.bottom
        metrics.bounds.let {
            it.height() - windowInsets.top
        } - bottomSystemInset
    } else {
        val insets = window.decorView.rootWindowInsets
        val displayMetrics = Point()
        windowManager.defaultDisplay.getRealSize(displayMetrics)
        return displayMetrics.y - insets.stableInsetTop - insets.stableInsetBottom
    }
}

@JvmSynthetic
public fun RecyclerView.setLocked(isLocked: Boolean) {
    val alpha = if (isLocked) 0.4f else 1.0f
    setAlpha(alpha)
    if (isLocked) {
        // Removing before adding keeps the shared listener from being registered twice when lock
        // is called repeatedly.
        removeOnItemTouchListener(noTouchListener)
        addOnItemTouchListener(noTouchListener)
    } else {
        removeOnItemTouchListener(noTouchListener)
    }
}

@JvmSynthetic
public inline fun View.setLocked(isLocked: Boolean) {
    // Unlike the RecyclerView version, this disables the view itself rather than intercepting
    // touches, and it uses the same alpha of 0.4.
    alpha = if (isLocked) 0.4f else 1.0f
    isEnabled = !isLocked
    isClickable = !isLocked
}

@get:JvmSynthetic
public val Fragment.screenHeight: Int
    get() {
        val activity = requireActivity()
        return activity.getScreenHeight()
    }

/**
 * Returning true from intercept sends every touch to onTouchEvent, which ignores them, so neither
 * the items nor scrolling receive input.
 */
private val noTouchListener = object : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean = true
    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) = Unit
    override fun onRequestDisallowInterceptTouchEvent(disableIntercept: Boolean) = Unit
}

@JvmSynthetic
public fun ViewGroup.runLayoutChangesAnimation(duration: Long?) {
    // Animates the layout changes made to this group after this call. With a null duration,
    // AutoTransition keeps its default duration.
    TransitionManager.beginDelayedTransition(
        this, AutoTransition().apply {
            if (duration != null) {
                setDuration(duration)
            }
        }
    )
}

public fun View.setOnAwaitClickListener(interval: Long, handler: () -> Unit) {
    // Each call installs a new listener with its own last-click time, so throttling is per view
    // and starts over whenever this is called again.
    setOnClickListener(object : ThrottledClickListener(interval) {
        override fun onSingleClick(view: View?) {
            handler()
        }
    })
}

@JvmSynthetic
public fun View.setVisible(isVisible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@JvmSynthetic
public fun View.show() {
    visibility = View.VISIBLE
}

@JvmSynthetic
public fun View.hide() {
    visibility = View.GONE
}
