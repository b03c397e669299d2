package com.yandex.pay.feature.webview.api.models

/**
 * A cookie the web view sets before loading a page: value is the cookie string, url the page
 * whose host it is set for.
 */
data class WebViewCookie(
    val value: String,
    val url: String,
)
