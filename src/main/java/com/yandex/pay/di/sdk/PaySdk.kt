/*
 * Holds the process-wide SDK component, built lazily on the first request using double-checked
 * locking.
 */
package com.yandex.pay.di.sdk

import android.content.Context
import com.yandex.pay.InternalConfig
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.data.config.AppConfig
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

internal object PaySdk {

    /**
     * Volatile so that a component stored inside the lock is visible to the read done outside the
     * lock.
     */
    @Volatile
    private var instance: SdkComponent? = null

    private fun createSdk(context: Context, webViewFacadeProvider: WebViewFacadeProvider): SdkComponent {
        return SdkComponents.factory().create(
            BaseDepsProvider.getBaseDeps(
                context,
                AppConfig.INSTANCE.analyticsEnvironment
            ),
            webViewFacadeProvider,
        )
    }

    fun getInstance(context: Context, internalConfig: InternalConfig = InternalConfig()): SdkComponent =
        instance ?: synchronized(this) {
            // Only the call that creates the component uses context and internalConfig; later
            // calls return the stored component and ignore both.
            instance ?: createSdk(context, internalConfig.webViewFacadeProvider)
                .also { instance = it }
        }
}
