package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.feature.webview.api.WebViewApi

public interface Confirm3dsView {

    /**
     * Suspends until the view model has a WebViewApi for the challenge page.
     */
    public suspend fun provideWebViewFacade(): WebViewApi

    public fun onBackPressed()
}
