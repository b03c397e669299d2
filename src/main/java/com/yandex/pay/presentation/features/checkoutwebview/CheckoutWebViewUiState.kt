/*
 * Holds the page address and the extra request headers that render passes to WebView.loadUrl.
 */
package com.yandex.pay.presentation.features.checkoutwebview

internal data class CheckoutWebViewUiState(
    val url: String,
    val additionalHeaders: Map<String, String>
) {
    companion object {
        /**
         * A state with no address and no headers.
         */
        val EMPTY = CheckoutWebViewUiState(url = "", additionalHeaders = mapOf())
    }
}
