package ru.quasavia.sdk.api

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/** Names the SDK and the Android version in the User-Agent of every gateway request. */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "QuasaviaSDK Android/${Build.VERSION.RELEASE}")
            .build()
    )
}
