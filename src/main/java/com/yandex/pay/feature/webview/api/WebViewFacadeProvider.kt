/*
 * Supplies a WebViewApi on request; getting it may suspend the caller.
 */
package com.yandex.pay.feature.webview.api

public interface WebViewFacadeProvider {

    public suspend fun provideWebViewFacade(): WebViewApi
}
