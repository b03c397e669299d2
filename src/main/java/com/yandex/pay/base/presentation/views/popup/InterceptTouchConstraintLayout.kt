/*
 * ConstraintLayout that reports each touch event offered to onInterceptTouchEvent to an optional
 * listener, without changing whether the layout intercepts it.
 */
package com.yandex.pay.base.presentation.views.popup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var interceptTouchListener: ((ev: MotionEvent?) -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The listener runs before the default decision and cannot affect it; when none is set,
        // nothing is called.
        interceptTouchListener?.invoke(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setInterceptTouchListener(onListen: (ev: MotionEvent?) -> Unit) {
        // Only one listener is kept, so a later call replaces the earlier one.
        interceptTouchListener = onListen
    }
}
