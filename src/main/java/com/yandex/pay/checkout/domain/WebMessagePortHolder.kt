/*
 * Holds the current WebView message port so strings can be posted to the page. subscribeMessage
 * must come before postMessage, and unsubscribeMessage clears the port. The field is volatile, so
 * a port set on one thread is seen by others.
 */
package com.yandex.pay.checkout.domain

import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewFeature
import kotlin.jvm.Volatile

internal class WebMessagePortHolder {
    @Volatile
    private var messagePort: WebMessagePortCompat? = null

    fun postMessage(message: String) {
        // If the feature is unsupported, nothing happens, even without a port. Otherwise a missing
        // port throws.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_PORT_POST_MESSAGE)) {
            val port = messagePort
                ?: throw IllegalStateException("WebMessagePort is not connected. You need call 'subscribeMessage()' before using WebMessagePort")

            val webMessage = WebMessageCompat(message)

            port.postMessage(webMessage)
        }
    }

    fun subscribeMessage(webMessagePort: WebMessagePortCompat) {
        messagePort = webMessagePort
    }

    fun unsubscribeMessage() {
        messagePort = null
    }
}
