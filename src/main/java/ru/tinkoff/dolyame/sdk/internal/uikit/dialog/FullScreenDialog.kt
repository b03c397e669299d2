/*
 * Base for dialogs that fill the whole screen. setContentView wraps the given view in a white
 * CoordinatorLayout and stores that wrapper as container. When the dialog is created, onCreate
 * stretches the window to match its parent, makes the status bar transparent with light-status-bar
 * styling, and routes window insets from container to a WindowInsetsHandler. Subclasses must set
 * content before the dialog is shown, because the insets listener is attached only when container
 * is already non-null.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import ru.tinkoff.dolyame.sdk.internal.ColorIds
import ru.tinkoff.dolyame.sdk.internal.StyleIds
import ru.tinkoff.dolyame.sdk.internal.uikit.util.ViewUtils.setOnInsetsChanged

internal abstract class FullScreenDialog(context: AppCompatActivity) : AppCompatDialog(context, StyleIds.Dolyame_FullScreenDialog) {

    /**
     * Screen container, that consumes system ui insets.
     */
    var container: CoordinatorLayout? = null

    init {
        // Window features must be requested before any content is added, and subclasses add
        // content from their own init, which runs right after this one.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * Final so subclasses cannot skip the window setup; it runs when the dialog is first shown,
     * after construction has set container.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            statusBarColor = Color.TRANSPARENT
            // The window draws the transparent status bar color set above only when this flag is
            // on.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            WindowCompat.getInsetsController(this, decorView).apply {
                isAppearanceLightStatusBars = true
            }

            // If setContentView(View) was never called, container is null and no insets padding is
            // applied.
            this@FullScreenDialog.container?.setOnInsetsChanged(WindowInsetsHandler(this@FullScreenDialog, this))
        }
    }

    /**
     * Each call builds a new wrapper, so container always points to the latest one.
     */
    final override fun setContentView(view: View) {
        super.setContentView(
            CoordinatorLayout(context).also {
                it.setBackgroundColor(ContextCompat.getColor(it.context, ColorIds.dolyame_white))
                it.removeAllViews()
                it.addView(
                    view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                // This assignment happens before super.setContentView, so the wrapper is already
                // stored when onCreate reads it.
                container = it
            }
        )
    }

}
