/*
 * Wraps the Yandex auth SDK's activity-result contract so it yields Result<OAuthToken?>. On
 * success the SDK token goes through AuthTokenMapper into an OAuthToken, and cancellation becomes
 * a null token. SDK failures, and any exception thrown while parsing, become a failed Result. The
 * SDK instance is taken from the provider lazily, on first use.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import javax.inject.Provider

internal class YandexAuthContract(
    authSdkProvider: Provider<YandexAuthSdk>,
) : ActivityResultContract<OAuthScope, Result<OAuthToken?>>() {

    private val authSdk by lazy { authSdkProvider.get() }

    override fun createIntent(context: Context, input: OAuthScope): Intent {
        // The OAuthScope input is not read; default login options are passed every time.
        val loginOption = YandexAuthLoginOptions()
        return authSdk.contract.createIntent(context, loginOption)
    }

    @Suppress("TooGenericExceptionCaught") // we handle all exceptions in result
    override fun parseResult(resultCode: Int, intent: Intent?): Result<OAuthToken?> = runCatching {
        when (val result = authSdk.contract.parseResult(resultCode, intent)) {
            is YandexAuthResult.Success -> AuthTokenMapper.tokenToString(result.token)
            is YandexAuthResult.Failure -> throw (result.exception)
            YandexAuthResult.Cancelled -> null
        }?.let(::OAuthToken)
    }
}
