/*
 * Filters clicks so that onSingleClick runs for the first click, and after that only for a click
 * more than intervalMillis after the last accepted one. Rejected clicks are dropped without any
 * callback.
 */
package com.yandex.pay.core.design.extensions

import android.view.View

internal abstract class ThrottledClickListener(
    private val intervalMillis: Long
) : View.OnClickListener {

    private var lastClickTime: Long? = null

    abstract fun onSingleClick(view: View?)

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        val isFirstClickEvent = lastClickTime == null
        val timeDiff = if (isFirstClickEvent) {
            0L
        } else {
            currentTime - lastClickTime!!
        }

        // only accepted clicks restart the interval
        val isDebounced = timeDiff > intervalMillis
        if (isFirstClickEvent || isDebounced) {
            lastClickTime = currentTime
            onSingleClick(view)
        }
    }
}
