/*
 * Stores the loaded state's cookie for its URL, suspends until CookieManager reports completion,
 * then loads that URL into the fragment's WebView so the page request carries the cookie.
 */
package com.yandex.pay.presentation.features.paymentflow.onebuttonpayment

import android.webkit.CookieManager
import android.webkit.WebView
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class SetCookieContinuation(
    private val request: WebViewState,
    private val fragment: OneButtonPaymentFragment
) {

    @Suppress("SwallowedException")
    suspend operator fun invoke() {
        // The cast throws ClassCastException for any other WebViewState subtype, before any cookie
        // is set.
        val loaded = request as WebViewState.LoadedWebViewState

        // Wait until the cookie has been stored before loading the page
        suspendCancellableCoroutine { continuation ->
            CookieManager.getInstance()
                .setCookie(
                    loaded.url,
                    loaded.cookie,
                    { continuation.resume(Unit) }
                )
        }

        // Exceptions from looking up the view or loading are caught and dropped, and a missing
        // WebView skips loading.
        kotlin.runCatching {
            fragment.binding.root
                .findViewById<WebView>(fragment.webViewId)
                ?.loadUrl((request as WebViewState.LoadedWebViewState).url)
        }
    }
}
