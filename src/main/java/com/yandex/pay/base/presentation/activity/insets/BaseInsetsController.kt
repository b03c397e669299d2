/*
 * Lays a view out edge to edge and keeps its margins clear of the system bars and the on-screen
 * keyboard. On onCreate the window stops fitting system windows, and the controller registers
 * itself as the insets listener and installs a keyboard animation callback. The callback and
 * onApplyWindowInsets share the margin fields and animationComplete: the callback moves the bottom
 * margin frame by frame, while onApplyWindowInsets sets all four margins and publishes
 * keyboardState. executeWithHideKeyboard reads that state to decide whether to close the keyboard
 * before running an action.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.base.presentation.views.keyboard.KeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal abstract class BaseInsetsController(
    window: Window,
    view: View,
    lifecycleScope: CoroutineScope
) : DefaultLifecycleObserver, OnApplyWindowInsetsListener {

    protected abstract val window: Window
    protected abstract val view: View
    protected abstract val lifecycleScope: CoroutineScope

    /**
     * Holds InsetsEdgeToEdge until the first insets pass, then InsetsSystemBars while the IME is
     * visible and InsetsImeAware otherwise.
     */
    protected val _keyboardState = MutableStateFlow<Any>(InsetsEdgeToEdge.INSTANCE)
    val keyboardState: StateFlow<Any> = _keyboardState

    /**
     * Last applied margins; bottom carries over between calls, so each insets pass compares its
     * old value with the new IME and bar heights.
     */
    protected var left = 0
    protected var top = 0
    protected var right = 0
    protected var bottom = 0
    /**
     * False from an animation's onStart until its onEnd.
     */
    protected var animationComplete = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        configureWindow()
    }

    private fun configureWindow() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setupController()
    }

    open fun setupController() {
        ViewCompat.setOnApplyWindowInsetsListener(view, this)
        // Clears any earlier callback before animateKeyboardDisplay installs a fresh one.
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
        animateKeyboardDisplay()
    }

    open fun releaseController() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
    }

    /**
     * @see KeyboardInsetsController.animateKeyboardDisplay
     */
    protected open fun animateKeyboardDisplay() {
        // DISPATCH_MODE_STOP keeps the animation from being dispatched on to this view's children.
        val callback = object : WindowInsetsAnimationCompat.Callback(
            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
        ) {
            override fun onStart(
                animation: WindowInsetsAnimationCompat,
                bounds: WindowInsetsAnimationCompat.BoundsCompat
            ): WindowInsetsAnimationCompat.BoundsCompat {
                animationComplete = false
                return super.onStart(animation, bounds)
            }

            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val keyboardInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val staticInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // Takes the larger height, e.g. IME 300 and bars 48 give 300; while the IME is
                // still under 48 the margin stays at 48.
                bottom = if (keyboardInset <= staticInset) staticInset else keyboardInset
                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Keeps the current left and right margins and reuses the last top inset from
                    // onApplyWindowInsets.
                    setMargins(leftMargin, top, rightMargin, bottom)
                    view.layoutParams = this
                }
                return WindowInsetsCompat.CONSUMED
            }

            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                super.onEnd(animation)
                animationComplete = true
            }
        }
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
    }

    /**
     * @see KeyboardInsetsController.onApplyWindowInsets
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        left = systemInsets.left
        top = systemInsets.top
        right = systemInsets.right

        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBar = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        // Bottom equal to either height means the previous value was already a resting position,
        // not a mid-animation frame.
        val isAnimationFinished = (bottom == ime) || (bottom == navBar)
        val isKeyboardVisible = (bottom == navBar) && animationComplete
                && keyboardState.value is InsetsSystemBars

        if (!isAnimationFinished) {
            // Example: a mid-animation bottom of 150 with IME 300 and bars 48 becomes 300.
            bottom = if (ime > navBar) ime else navBar
        }

        // Zero means no bottom margin was set yet; e.g. IME 0 and bars 48 then give 48.
        if (bottom == 0 || isKeyboardVisible) {
            bottom = if (ime == 0) navBar else ime
        }

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, right, bottom)
            view.layoutParams = this
        }

        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            // Emission runs in a coroutine, so keyboardState may change only after this method
            // returns.
            lifecycleScope.launch {
                _keyboardState.emit(InsetsSystemBars.INSTANCE)
            }
        } else {
            lifecycleScope.launch {
                _keyboardState.emit(InsetsImeAware.INSTANCE)
            }
        }

        // Consumed so no further views receive these insets.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Runs function right away unless the keyboard state says the IME is visible, in which case it
     * hides it and waits first.
     */
    open suspend fun executeWithHideKeyboard(function: () -> Unit) {
        if (keyboardState.value is InsetsSystemBars) {
            KeyboardController.hide(view)
            // Gives the keyboard time to disappear before running the action
            delay(HIDE_KEYBOARD_DELAY_MS)
        }
        function()
    }

    protected companion object {
        private const val HIDE_KEYBOARD_DELAY_MS = 200L
    }
}
