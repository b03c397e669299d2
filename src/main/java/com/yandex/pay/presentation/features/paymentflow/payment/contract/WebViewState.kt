/*
 * Web view content is either empty or a loaded URL with its cookie.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.contract

internal sealed interface WebViewState {
    object EmptyWebViewState : WebViewState

    class LoadedWebViewState(
        val url: String,
        val cookie: String
    ) : WebViewState
}
