package com.yandex.pay.base.presentation.activity.insets

import android.view.View
import android.view.Window
import kotlinx.coroutines.CoroutineScope

/**
 * A class that handles window insets and adjusts the view and container
 * accordingly to different keyboard states.
 *
 * @param window The window object.
 * @param view The view to which insets should be applied.
 */
internal class BasicInsetsController(
    window: Window,
    view: View,
    lifecycleScope: CoroutineScope
) : BaseInsetsController(window, view, lifecycleScope) {

    /**
     * Supplies the abstract properties. Base behaviour is kept, so the bottom margin includes the
     * full nav bar height.
     */
    override val window = window
    override val view = view
    override val lifecycleScope = lifecycleScope
}
