/*
 * Shows custom snackbars at the top of the screen from fragments. showSnackBar picks the host
 * view, and createSnackBar makes a Material Snackbar with empty text, inflates a custom layout,
 * fills it through setSnackbarContent and inserts it into the snackbar's own layout.
 * positionSnackbar then moves it to the top centre with resource margins. For bottom-sheet
 * fragments the top margin is then replaced by the window's visible top inset before show is
 * called.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.ViewIds
import com.yandex.pay.core.design.DimenRes
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions

private fun View.setSnackbarContent(
    title: String,
    subtitle: String?,
    icon: Drawable?
) {
    // The non-null assertions require the inflated layout to contain all three ids; a missing one
    // throws immediately.
    val titleTextView = findViewById<TextView>(ViewIds.ypay_snackbar_title)!!
    val subtitleTextView = findViewById<TextView>(ViewIds.ypay_snackbar_subtitle)!!
    val iconView = findViewById<ImageView>(ViewIds.ypay_snackbar_icon)!!
    titleTextView.text = title
    // A null subtitle collapses its row with GONE so the title keeps the space; any other value,
    // even an empty one, is shown.
    when (subtitle) {
        null -> subtitleTextView.visibility = View.GONE
        else -> {
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = subtitle
        }
    }
    // With a null icon the image view keeps whatever the layout defines.
    icon?.let(iconView::setImageDrawable)
}

private fun Snackbar.SnackbarLayout.positionSnackbar() {
    val context = this.context
    val params = when (val params = layoutParams) {
        is FrameLayout.LayoutParams -> params.apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = context.getDimension(DimenRes.ypay_snackbar_margin_top).toInt()
            rightMargin = context.getDimension(DimenRes.ypay_snackbar_margin_horizontal).toInt()
            leftMargin = context.getDimension(DimenRes.ypay_snackbar_margin_horizontal).toInt()
        }
        else -> (params as CoordinatorLayout.LayoutParams).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            topMargin = context.getDimension(DimenRes.ypay_snackbar_margin_top).toInt()
            rightMargin = context.getDimension(DimenRes.ypay_snackbar_margin_horizontal).toInt()
            leftMargin = context.getDimension(DimenRes.ypay_snackbar_margin_horizontal).toInt()
        }
    }
    layoutParams = params
}

@SuppressLint("RestrictedApi")
internal fun Activity.createSnackBar(
    view: View,
    title: String,
    duration: Int,
    @DrawableRes iconRes: Int?,
    subtitle: String? = null,
): Snackbar {
    val snackbar = Snackbar.make(view, "", duration)
    val snackbarView = layoutInflater.inflate(LayoutIds.ypay_view_snackbar, null)
    (snackbar.view as Snackbar.SnackbarLayout).apply {
        background = getCompatDrawable(DrawableIds.ypay_bg_snackbar)
        snackbarView.setSnackbarContent(title, subtitle, iconRes?.let { getCompatDrawable(it) })
        // Index 0 places the custom layout before the snackbar's default children.
        addView(snackbarView, 0)
        positionSnackbar()
    }
    return snackbar
}

internal fun Fragment.showSnackBar(
    title: String,
    subtitle: String? = null,
    duration: Int,
    @DrawableRes iconRes: Int? = null,
) {
    val existingSnackbar = when (this) {
        is BottomSheetFragmentExtensions -> {
            val contentHolder = getBottomSheetContainerHolder()
            // Without a decor view, or in the else branch without a fragment view, nothing is
            // shown and no error is raised.
            val contentView = contentHolder.decorView ?: return
            val snackbar = requireActivity().createSnackBar(
                view = contentView,
                title = title,
                duration = duration,
                iconRes = iconRes,
                subtitle = subtitle
            )
            // The visible display frame's top is the window inset above the content, for example
            // 72 px under a 72 px status bar; it replaces the resource top margin so the snackbar
            // clears that inset.
            val globalRect = Rect()
            contentView.getWindowVisibleDisplayFrame(globalRect)
            snackbar.view.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = globalRect.top
            }
            snackbar
        }
        else -> {
            val existingView = view ?: return
            requireActivity().createSnackBar(existingView, title, duration, iconRes, subtitle)
        }
    }
    existingSnackbar.show()
}
