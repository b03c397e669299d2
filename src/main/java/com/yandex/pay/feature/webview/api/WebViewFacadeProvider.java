package com.yandex.pay.feature.webview.api;

import kotlin.coroutines.Continuation;

public interface WebViewFacadeProvider {

    /**
     * Suspending call. It returns either a WebViewApi or the coroutine suspension marker.
     */
    Object provideWebViewFacade(Continuation<? super WebViewApi> continuation);
}
