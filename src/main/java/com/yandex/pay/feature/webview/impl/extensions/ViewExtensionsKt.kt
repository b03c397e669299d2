package com.yandex.pay.feature.webview.impl.extensions

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.yandex.pay.feature.webview.impl.bottomsheet.WebViewBottomSheetBehavior

/**
 * The bottom sheet behaviour of the nearest view, this one or a parent, that carries one.
 */
internal fun View.findWebViewBottomSheetBehavior(): WebViewBottomSheetBehavior<*>? {
    var view: View? = this
    while (view != null) {
        val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        if (behavior is WebViewBottomSheetBehavior<*>) return behavior
        view = view.parent as? View
    }
    return null
}
