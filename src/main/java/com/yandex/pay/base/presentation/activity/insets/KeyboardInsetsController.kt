package com.yandex.pay.base.presentation.activity.insets

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A class that handles window insets and adjusts the view and container
 * accordingly to different keyboard states.
 *
 * @param window The window object.
 * @param view The view to which insets should be applied.
 */
internal class KeyboardInsetsController(
    window: Window,
    view: View,
    lifecycleScope: CoroutineScope
) : BaseInsetsController(window, view, lifecycleScope) {

    /**
     * Supplies the abstract properties required by the base class.
     */
    override val window = window
    override val view = view
    override val lifecycleScope = lifecycleScope

    /**
     * Animates the keyboard display.
     *
     * This function sets an callback for window insets animation. It adjusts the bottom inset based on the
     * keyboard and system bars heights and adjusts the layout margins accordingly.
     */
    override fun animateKeyboardDisplay() {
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
                bottom = if (keyboardInset <= staticInset) staticInset else keyboardInset
                // Keeps only the part of the keyboard above the system bars. For example, 800 − 48
                // gives 752, and a closed keyboard gives 0, so the view still extends behind the
                // nav bar.
                bottom -= staticInset
                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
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
     * This method is responsible for handling the window insets when applying them to the view.
     *
     * @param view The view to which the insets are applied.
     * @param insets The window insets.
     * @return [WindowInsetsCompat.CONSUMED].
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        left = systemInsets.left
        top = systemInsets.top
        right = systemInsets.right

        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navBar = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom

        val isAnimationFinished = (bottom == ime) || (bottom == navBar)
        val isKeyboardVisible = (bottom == navBar) && animationComplete
                && keyboardState.value is InsetsSystemBars

        if (!isAnimationFinished) {
            bottom = if (ime > navBar) ime else navBar
        }

        if (bottom == 0 || isKeyboardVisible) {
            bottom = if (ime == 0) navBar else ime
        }

        // Same reduction as in the animation. bottom keeps this reduced value, so the next pass
        // compares ime and navBar against it. A hidden keyboard leaves 0, which the bottom == 0
        // branch recomputes.
        bottom -= navBar

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(left, top, right, bottom)
            view.layoutParams = this
        }

        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            // Same state mapping as the base: visible keyboard gives InsetsSystemBars.
            lifecycleScope.launch { _keyboardState.emit(InsetsSystemBars.INSTANCE) }
        } else {
            lifecycleScope.launch { _keyboardState.emit(InsetsImeAware.INSTANCE) }
        }

        return WindowInsetsCompat.CONSUMED
    }
}
