/*
 * Adds a SessionId header to every request, taking the value from the injected SessionIdBox.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.network.common.HttpHeader
import com.yandex.pay.core.network.models.session.SessionIdBox
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class SessionIdInterceptor(
    private val sessionId: SessionIdBox
) : Interceptor {

    /**
     * Interceptor to:
     *  - add "SessionId" header to the request
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The box's value is read on each call rather than copied at construction, so whatever the
        // box holds at send time is what gets sent.
        val request = chain.request().newBuilder()
            .addHeader(HttpHeader.SessionId.value, sessionId.value)
            .build()

        return chain.proceed(request)
    }
}
