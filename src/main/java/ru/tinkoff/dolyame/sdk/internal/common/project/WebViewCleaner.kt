/*
 * Tears down a WebView in order; it cannot be used after destroy.
 */
package ru.tinkoff.dolyame.sdk.internal.common.project

import android.webkit.WebView

internal fun WebView.clearWebView() {
    clearHistory()
    clearCache(true)
    onPause()
    removeAllViews()
    destroy()
}
