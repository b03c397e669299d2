/*
 * Connects WebView events to the fragment: every URL decision goes to handleUrlOverride, and the
 * loader overlay is hidden once any page finishes loading.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.bid

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class BidWebViewClient(
    private val fragment: BidFragment,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return BidFragment.handleUrlOverride(fragment, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.binding.layoutLoader.visibility = View.GONE
    }
}
