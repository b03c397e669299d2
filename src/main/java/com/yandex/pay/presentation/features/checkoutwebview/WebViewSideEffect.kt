/*
 * Defines the one-off event that tells the fragment to post an init message, together with a port,
 * to the loaded page.
 */
package com.yandex.pay.presentation.features.checkoutwebview

import androidx.webkit.WebMessagePortCompat

internal sealed interface WebViewSideEffect {
    /**
     * baseUrl is parsed into the target origin that postWebMessage uses.
     */
    data class PostNativeInitialized(val initMessage: String, val webMessagePort: WebMessagePortCompat, val baseUrl: String) : WebViewSideEffect
}
