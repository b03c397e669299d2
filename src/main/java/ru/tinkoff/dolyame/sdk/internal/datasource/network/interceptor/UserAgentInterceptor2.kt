/*
 * Sets the User-Agent of every request to one fixed string and proceeds. header() replaces any
 * value already present rather than adding a second one.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor

import okhttp3.Interceptor
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo

internal class UserAgentInterceptor2(
    private val versionProvider: AppVersionInfo
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) =
        chain.proceed(
            chain.request().newBuilder()
                .header(
                    "User-Agent",
                    "sdk_android_2.0.8"
                )
                .build()
        )
}
