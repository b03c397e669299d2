/*
 * Idle until the url is read, then Loaded with that url and a web view facade to show it.
 */
package com.yandex.pay.base.presentation.features.externallink

import com.yandex.pay.feature.webview.api.WebViewApi

sealed interface ExternalLinkState {

    object ExternalLinkStateIdle : ExternalLinkState

    class ExternalLinkStateLoaded(
        val url: String,
        val webviewFacade: WebViewApi,
    ) : ExternalLinkState
}
