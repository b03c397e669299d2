/*
 * Top-level component contract: its factory is given the base dependencies and a web view facade
 * provider, and the built component hands out the SessionManager.
 */
package com.yandex.pay.di.sdk;

import com.yandex.pay.base.di.BaseDependencies;
import com.yandex.pay.data.session.SessionManager;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

public interface SdkComponent {

    interface Factory {

        SdkComponent create(
                BaseDependencies baseDependencies,
                WebViewFacadeProvider webViewFacadeProvider
        );
    }

    SessionManager getPaymentSessionFacade();
}
