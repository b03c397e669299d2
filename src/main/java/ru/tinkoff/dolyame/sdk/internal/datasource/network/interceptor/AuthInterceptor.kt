/*
 * Adds a bearer access token to each request and resends failed responses. attachAccessToken asks
 * accessTokenProvider for a token. If that fails with an SsoErrorException and the request carried
 * the doNotLogout header, the error becomes an IOException. Otherwise it emits to tokenErrorsFlow,
 * resets navigation to the error screen and rethrows the error. intercept logs the first failed
 * response, then resends up to MAX_RETRY_COUNT times and forces a token update after a 401.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor

import java.io.IOException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.OtherNetwork
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AccessTokenProvider
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoErrorException
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.NavigationHolder

internal class AuthInterceptor(
    val accessTokenProvider: AccessTokenProvider,
    val sdkNotAvailableScreenProvider: NavigationHolder,
    val eventLogsFactory: LogEventMapper,
    private val logger: Logger,
) : Interceptor {
    /**
     * Сообщает о неудачной попытке получить токен доступа.
     */
    private val tokenErrors = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Ошибки получения токена доступа.
     */
    val tokenErrorsFlow = tokenErrors.asSharedFlow()

    private suspend fun attachAccessToken(
        request: Request,
        forceUpdate: Boolean,
        doNotLogout: Boolean,
    ): Request {
        return runCatching {
            // getOrThrow turns a failed Result into an exception, so thrown errors and failed
            // results both reach onFailure.
            accessTokenProvider.getToken(forceUpdate).getOrThrow()
        }.fold(
            onSuccess = { token ->
                request.newBuilder()
                    .addHeader("Authorization", "Bearer $token")
                    .build()
            },
            onFailure = { error ->
                // Обрабатываются только ошибки SSO, остальные пробрасываются как есть
                if (error !is SsoErrorException) {
                    throw error
                }
                if (doNotLogout) {
                    // The caller sees an ordinary I/O failure, and no navigation happens.
                    throw IOException("Unauthorized")
                } else {
                    tokenErrors.tryEmit(true)
                    sdkNotAvailableScreenProvider.router
                        .newRootScreen(sdkNotAvailableScreenProvider.screenProvider.errorScreen())
                    throw error
                }
            }
        )
    }

    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val originalRequest = chain.request()
        // A missing header gives null, and null.toBoolean() is false. Only the text true, in any
        // letter case, sets the flag.
        val doNotLogout = originalRequest.headers[DO_NOT_LOGOUT].toBoolean()
        // The marker header is removed so that it is never sent to the server.
        val request = originalRequest.newBuilder().removeHeader(DO_NOT_LOGOUT).build()

        val initialRequest = attachAccessToken(request, false, doNotLogout)
        var response = chain.proceed(initialRequest)

        // Логируем неуспешный ответ
        if (!response.isSuccessful) {
            // peekBody copies the body, so the response handed back can still be read.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val correlationId: String? = response.headers["x-correlation-id"]
            logger.log(
                eventLogsFactory.toLogEvent(
                    OtherNetwork(
                        url = request.url.toString(),
                        body = rawBody,
                        correlationId = correlationId,
                        errorCode = response.code
                    )
                )
            )
        }

        // Если ответ не успешный, пытаемся повторить запрос MAX_RETRY_COUNT раз,
        // при 401 принудительно обновляя токен. Запросы "create" не повторяются.
        var retry = 0
        // There are at most three resends, so up to four requests in all. A request whose last
        // path segment is create is sent only once.
        while (!response.isSuccessful && retry < MAX_RETRY_COUNT && request.url.pathSegments.last() != "create") {
            // The old response is closed before proceeding again so that its connection is
            // released.
            response.close()
            // This is read from the previous response. A 401 passes forceUpdate=true to getToken,
            // and any other failure code passes false.
            val forceUpdate = response.code == HTTP_UNAUTHORIZED
            response =
                chain.proceed(attachAccessToken(request, forceUpdate, doNotLogout))
            retry++
        }

        // The last response is returned even when every retry failed, so callers must check its
        // status.
        response
    }

    private companion object {
        private const val DO_NOT_LOGOUT = "doNotLogout"
        private const val HTTP_UNAUTHORIZED = 401
        private const val MAX_RETRY_COUNT = 3
    }
}
