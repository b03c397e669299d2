/*
 * Stamps every outgoing request with three client-description headers: the library version, the
 * host app's version name and the platform. The app version is looked up once, when the
 * interceptor is built.
 */
package com.yandex.pay.core.network.interceptor

import android.content.Context
import com.yandex.pay.core.network.common.HttpHeader
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to:
 *  - add sdk version, app version and platform headers to the request
 */
internal class ClientInfoInterceptor(
    private val context: Context
) : Interceptor {

    private val clientVersionName =
        try {
            // This is computed once, at construction. A lookup failure or a null versionName both
            // give an empty string, so the header is still added, with an empty value.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (ex: Exception) {
            ""
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The library version and the platform are fixed literals, while the app version comes
        // from the cached field.
        val request = chain.request().newBuilder()
            .addHeader(HttpHeader.LibVersion.value, "2.3.0-alpha02")
            .addHeader(HttpHeader.AppVersion.value, clientVersionName)
            .addHeader(HttpHeader.Platform.value, "android")
            .build()

        return chain.proceed(request)
    }
}
