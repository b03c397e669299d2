package com.yandex.pay.base.presentation.confirm3ds;

import com.yandex.pay.feature.webview.api.WebViewApi;

import kotlin.coroutines.Continuation;

public interface Confirm3dsView {

    /**
     * Kotlin suspend shape: returns the WebViewApi or a suspension marker and resumes through the
     * continuation.
     */
    Object provideWebViewFacade(Continuation<? super WebViewApi> continuation);

    void onBackPressed();
}
