/*
 * Two states for the 3DS step. `Idle` renders no web view. `Challenge` carries the URL, extra
 * headers, cookies and JavaScript bridges that the fragment passes to the web view.
 */
package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageBridge

public interface Confirm3DsUiState {

    public object Idle : Confirm3DsUiState

    public class Challenge(
        public val challengeUrl: String,
        public val additionalHttpHeaders: Map<String, String>,
        public val additionalCookies: List<WebViewCookie> = emptyList(),
        public val postMessageJavascriptInterfaces: List<PostMessageBridge> = emptyList(),
    ) : Confirm3DsUiState
}
