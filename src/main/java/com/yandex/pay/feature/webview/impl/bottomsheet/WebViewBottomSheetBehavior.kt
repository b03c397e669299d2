/*
 * A BottomSheetBehavior that, while webViewLock is set, declines to intercept upward drags, so the
 * child web view scrolls instead of the sheet moving. Downward drags, and every touch made while
 * the lock is off, go to the standard handling.
 */
package com.yandex.pay.feature.webview.impl.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WebViewBottomSheetBehavior<T : View> : BottomSheetBehavior<T> {

    /**
     * flag to prevent the scrolling from dragging the webview bottomSheet
     */
    var webViewLock: Boolean = false

    private var lastTouchY: Float = 0.0f

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: T,
        event: MotionEvent
    ): Boolean {
        if (webViewLock) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // lastTouchY is updated on every move. For example, moving from 300 to 290
                    // gives deltaY 10, an upward drag, so interception is refused.
                    val deltaY = lastTouchY - event.y
                    if (deltaY > 0) {
                        lastTouchY = event.y
                        return false
                    }
                    lastTouchY = event.y
                }
            }
        }

        return super.onInterceptTouchEvent(parent, child, event)
    }
}
