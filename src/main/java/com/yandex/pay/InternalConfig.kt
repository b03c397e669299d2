/*
 * Wraps the WebViewFacadeProvider handed to the SDK, defaulting to a WebViewFacadeProviderImpl
 * built from FlavorUtils.isStageFlavor(); equality and hashing delegate to the provider itself.
 */
package com.yandex.pay

import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl
import com.yandex.pay.utils.FlavorUtils

public class InternalConfig @JvmOverloads public constructor(
    public val webViewFacadeProvider: WebViewFacadeProvider = WebViewFacadeProviderImpl(FlavorUtils.isStageFlavor()),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalConfig) return false

        if (webViewFacadeProvider != other.webViewFacadeProvider) return false

        return true
    }

    override fun hashCode(): Int {
        return webViewFacadeProvider.hashCode()
    }

    override fun toString(): String {
        return "InternalConfig(webViewFacadeProvider=$webViewFacadeProvider)"
    }
}
