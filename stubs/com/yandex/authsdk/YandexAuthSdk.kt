// Stand-in for the Yandex auth SDK 3.x entry point com.yandex.authsdk.YandexAuthSdk (only 2.1.0 is served, which
// lacks this API). There is no sign-in service: `contract` starts the sign-in with an intent of action ACTION_LOGIN,
// and whoever answers it (the run or a test) plays the service: RESULT_OK with the token in EXTRA_TOKEN signs in,
// RESULT_OK with EXTRA_ERROR fails, anything else is a cancel.
package com.yandex.authsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class YandexAuthSdk private constructor(val options: YandexAuthOptions) {

    val contract: ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult> =
        object : ActivityResultContract<YandexAuthLoginOptions, YandexAuthResult>() {
            override fun createIntent(context: Context, input: YandexAuthLoginOptions): Intent =
                Intent(ACTION_LOGIN).setPackage(context.packageName)

            override fun parseResult(resultCode: Int, intent: Intent?): YandexAuthResult {
                if (resultCode != Activity.RESULT_OK || intent == null) return YandexAuthResult.Cancelled
                intent.getStringExtra(EXTRA_ERROR)?.let { return YandexAuthResult.Failure(YandexAuthException(it)) }
                val token = intent.getStringExtra(EXTRA_TOKEN) ?: return YandexAuthResult.Cancelled
                return YandexAuthResult.Success(YandexAuthToken(token, intent.getLongExtra(EXTRA_EXPIRES_IN, 0L)))
            }
        }

    companion object {
        const val ACTION_LOGIN = "com.yandex.auth.action.YA_SDK_LOGIN"
        const val EXTRA_TOKEN = "com.yandex.authsdk.EXTRA_TOKEN"
        const val EXTRA_EXPIRES_IN = "com.yandex.authsdk.EXTRA_EXPIRES_IN"
        const val EXTRA_ERROR = "com.yandex.authsdk.EXTRA_ERROR"

        fun create(options: YandexAuthOptions): YandexAuthSdk = YandexAuthSdk(options)
    }
}
