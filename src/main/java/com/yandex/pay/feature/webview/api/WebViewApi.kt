/*
 * Contract for a host of embedded web pages. init must run first to build the view and register
 * bridges, then loadUrl shows pages, and destroy releases everything.
 */
package com.yandex.pay.feature.webview.api

import android.content.Context
import android.view.View
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageBridge

interface WebViewApi {

    val url: String?

    val view: View

    fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageBridge>,
        useBottomSheet: Boolean = false,
    )

    fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>,
        additionalCookies: List<WebViewCookie>,
    )

    fun destroy()
}
