/*
 * Builds and drives a single WebView behind WebViewApi. init must run before url, view, loadUrl or
 * destroy, because the lateinit webView is only assigned there. init registers each
 * PostMessageBridge under its interfaceName. After every finished page, it runs a script that
 * forwards window message events, as JSON strings, to that bridge's receiveMessage. loadUrl first
 * stores cookies in the shared CookieManager and then loads with extra headers. destroy clears the
 * cookies.
 */
package com.yandex.pay.feature.webview.impl

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.pay.core.utils.ext.isDebugBuild
import com.yandex.pay.feature.webview.api.WebViewApi
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PostMessageBridge
import com.yandex.pay.feature.webview.impl.bottomsheet.BottomSheetWebView
import com.yandex.pay.feature.webview.impl.extensions.findWebViewBottomSheetBehavior
import java.net.URI

class WebViewImpl(
    private val ignoreSslErrors: Boolean,
) : WebViewApi {

    private lateinit var webView: WebView

    override val url: String? get() = webView.url

    override val view: View get() = webView

    override fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageBridge>,
        useBottomSheet: Boolean
    ) {
        webView = if (useBottomSheet) {
            BottomSheetWebView(context)
        } else {
            WebView(context)
        }
        javascriptInterfaces.forEach {
            // Registration happens before any page loads, so the name is visible to later pages.
            // It must match the name the injected script calls.
            webView.addJavascriptInterface(it, it.interfaceName)
        }
        webView.run {
            isFocusable = true
            isFocusableInTouchMode = true
            // attachBottomSheetBehavior fails its check unless the view is a BottomSheetWebView,
            // which the branch above guarantees when useBottomSheet is true.
            if (useBottomSheet) attachBottomSheetBehavior()
            settings.run {
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The script is injected again after each finished page, once per bridge,
                    // because script state set by an earlier page does not carry over to a new
                    // one.
                    view?.also { webView ->
                        javascriptInterfaces.forEach { bridge ->
                            webView.injectMessageBridge(bridge)
                        }
                    }
                    super.onPageFinished(view, url)
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    when {
                        ignoreSslErrors -> handler?.proceed()
                        else -> handler?.cancel()
                    }
                }
            }
        }
        // This is a static setting, so it applies to every WebView in the process, not just this
        // one.
        WebView.setWebContentsDebuggingEnabled(isDebugBuild())
    }

    override fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>,
        additionalCookies: List<WebViewCookie>,
    ) {
        additionalCookies.forEach { cookie ->
            val host = URI(cookie.url).host
            val cookies = cookie.value
            CookieManager.getInstance().setCookie(host, cookies)
        }
        webView.loadUrl(url, additionalHttpHeaders)
    }

    override fun destroy() {
        webView.destroy()
        // removeAllCookies clears every cookie in the app's shared store, not just those set by
        // loadUrl. flush then persists the empty store.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    private fun WebView.injectMessageBridge(bridge: PostMessageBridge) {
        // The bridge name is spliced into the script as is, so it must be a valid JavaScript
        // identifier. JSON.stringify makes sure receiveMessage always receives a string.
        loadUrl(
            "javascript:(" +
                "function() {" +
                "window.parent.addEventListener (" +
                "'message', function(event) { " +
                "${bridge.interfaceName}.receiveMessage(JSON.stringify(event.data));" +
                "});" +
                "})()"
        )
    }

    private fun WebView.attachBottomSheetBehavior() {
        check(this is BottomSheetWebView) { "Provided WebView is not BottomSheetWebView" }
        val behavior = findWebViewBottomSheetBehavior()
        if (behavior != null) this.bindToBottomSheetBehavior(behavior)
    }
}
