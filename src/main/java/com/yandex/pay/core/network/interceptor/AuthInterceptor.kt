/*
 * Adds an OAuth Authorization header to each outgoing request, using the token from the current
 * auth state. If there is no authorized state, the request is never sent.
 */
package com.yandex.pay.core.network.interceptor

import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.network.common.HttpHeader
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val authFacade: IAuthFacade
) : Interceptor {

    /**
     * Interceptor to:
     *  - add "Authorization" header to the request
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The auth state is read again on every request, so a login or logout takes effect on the
        // next call without rebuilding the client.
        val request = when (val authState = authFacade.currentState) {
            is AuthState.Authorized -> {
                // OkHttp's addHeader appends rather than replaces, so a request that already
                // carries Authorization would end up with both values.
                chain.request().newBuilder()
                    .addHeader(HttpHeader.Authorization.value, "OAuth ${OAuthToken(authState.token.value).value}")
                    .build()
            }
            is AuthState.Unauthorized -> {
                // Throwing here skips chain.proceed, so nothing reaches the network and OkHttp
                // reports the call as failed with this IOException.
                throw IOException("empty oauth token")
            }
        }

        return chain.proceed(request)
    }

    private companion object
}
