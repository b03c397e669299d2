/*
 * Returns a new WebViewImpl on each provideWebViewFacade call, carrying the debug flag set at
 * construction; the continuation is never used, so the result comes back at once.
 */
package com.yandex.pay.feature.webview.impl;

import com.yandex.pay.feature.webview.api.WebViewApi;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

import kotlin.coroutines.Continuation;

public final class WebViewFacadeProviderImpl implements WebViewFacadeProvider {
    private final boolean isDebug;

    public WebViewFacadeProviderImpl(boolean isDebug) {
        this.isDebug = isDebug;
    }

    @Override
    public Object provideWebViewFacade(Continuation<? super WebViewApi> continuation) {
        return new WebViewImpl(isDebug);
    }
}
