/*
 * A WebView that acts as a nested-scrolling child, so a parent bottom sheet can react to its
 * vertical drags. onTouchEvent offers each move to the nested parent both before and after the
 * page's own scroll. It then shifts the event by however far the parent moved the view.
 * overScrolled marks a downward pull while the page is at or near its top. While it is false, the
 * parent is asked not to intercept the touch. Binding a WebViewBottomSheetBehavior sets its
 * webViewLock, and detaching from the window releases the lock and makes the sheet draggable
 * again.
 */
package com.yandex.pay.feature.webview.impl.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.max

internal class BottomSheetWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : WebView(context, attrs, defStyleAttr, defStyleRes) {

    private var lastY: Int = 0
    /**
     * Reused buffers for the dispatch calls; index 1 holds the vertical value.
     */
    private val scrollOffset = IntArray(2)
    private val scrollConsumed = IntArray(2)
    private var overScrolled: Boolean = false
    /**
     * Total shift applied by the parent during the current gesture. It is reset on ACTION_DOWN and
     * added to each incoming event.
     */
    private var scrollOffsetY: Int = 0
    private var coroutineScope: CoroutineScope? = null
    private var bottomSheetBehavior: WebViewBottomSheetBehavior<*>? = null

    private var childHelper = NestedScrollingChildHelper(this)

    companion object {
        // Used by overScrollBy at scrollY 0: a deltaY of -41 counts as overscroll, but -40 does
        // not.
        private const val OVER_SCROLL_THRESHOLD = 40

        // ACTION_MOVE treats a scrollY below this value, for example 9, as close enough to the top
        // for a downward drag to count as overscroll.
        private const val OVER_SCROLL_DETECTION_THRESHOLD = 10
    }

    init {
        // This runs after childHelper is assigned, because Kotlin runs property initializers and
        // init blocks in declaration order.
        isNestedScrollingEnabled = true
    }

    fun bindToBottomSheetBehavior(bottomSheetBehavior: WebViewBottomSheetBehavior<*>) {
        this.bottomSheetBehavior = bottomSheetBehavior
        this.bottomSheetBehavior?.webViewLock = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        coroutineScope?.cancel()
        // Restores the sheet's own dragging and clears the lock, so a sheet that outlives this
        // view is not left locked.
        bottomSheetBehavior?.isDraggable = true

        bottomSheetBehavior?.webViewLock = false
        coroutineScope = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // vEvent is a copy shifted only by the parent's moves during this touch, and it is
        // recycled on every path below.
        val vEvent = MotionEvent.obtain(event)
        var result = false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            scrollOffsetY = 0
        }

        val eventY = event.y.toInt()
        // eventY is read before this shift, so lastY follows the raw finger position.
        event.offsetLocation(0f, scrollOffsetY.toFloat())

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!overScrolled) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    overScrolled = false
                }
                lastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }

            MotionEvent.ACTION_MOVE -> {
                // A positive deltaY means the finger moved up. For example, lastY 500 and eventY
                // 480 give 20.
                var deltaY = lastY - eventY
                // A downward drag (deltaY <= 0) with scrollY under 10 leaves the parent free to
                // intercept, so the sheet can be pulled down.
                overScrolled = deltaY <= 0 && scrollY < OVER_SCROLL_DETECTION_THRESHOLD

                if (!overScrolled) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    overScrolled = false
                }

                // The parent gets first claim on the move, and whatever it consumes is taken off
                // deltaY.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1]
                    vEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                    scrollOffsetY += scrollOffset[1]
                }
                lastY = eventY - scrollOffset[1]

                val oldY = scrollY
                // Page scroll is clamped at 0. For example, scrollY 5 and deltaY -20 give
                // newScrollY 0, dyConsumed -5 and dyUnconsumed -15, and the -15 is offered to the
                // parent.
                val newScrollY = max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset)) {
                    lastY -= scrollOffset[1]
                    vEvent.offsetLocation(0f, scrollOffset[1].toFloat())
                    scrollOffsetY += scrollOffset[1]
                }
                // The move reaches WebView only through the shifted copy. The early return keeps
                // the original event from being dispatched as well.
                result = super.onTouchEvent(vEvent)
                vEvent.recycle()
                return result
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP -> {
                // The end of the gesture, or a second pointer going down or up, ends nested
                // scrolling and clears the overscroll flag.
                stopNestedScroll()
                overScrolled = false
            }

            else -> {
                // Any other action returns false without ever reaching WebView.
                vEvent.recycle()
                return result
            }
        }

        vEvent.recycle()
        result = super.onTouchEvent(event)

        return result
    }

    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean,
    ): Boolean {

        // Recomputed on every call. This scrollY is the parameter, which shadows the property. For
        // example, scrollY 0 with deltaY -50 sets the flag, while -30 clears it.
        overScrolled = scrollY == 0 && deltaY < -OVER_SCROLL_THRESHOLD
        return super.overScrollBy(
            deltaX,
            deltaY,
            scrollX,
            scrollY,
            scrollRangeX,
            scrollRangeY,
            maxOverScrollX,
            maxOverScrollY,
            isTouchEvent
        )
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }
}
