/*
 * Turns failed responses whose body parses as an SsoError into exceptions and passes everything
 * else through. Successful responses return untouched. For a failure, the body is peeked and
 * decoded. A parsed error is logged, then thrown as SsoErrorException when needNewAuth is true and
 * as SsoFailureException otherwise. A body that does not parse is only logged, and the response is
 * returned.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.OtherNetwork
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoError
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoErrorException
import ru.tinkoff.dolyame.sdk.internal.model.exception.SsoFailureException

internal class ErrorInterceptor(
    private val json: Json,
    private val eventLogsFactory: LogEventMapper,
    private val logger: Logger
) : Interceptor {
    /**
     * Разбирает ошибку SSO ([SsoError]) из тела неуспешного ответа.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        return response
            .takeIf(Response::isSuccessful) ?: run {
            val rawBody = response.peekBody(Long.MAX_VALUE).string()

            // Only the decoding is wrapped, so exceptions thrown inside onSuccess propagate out of
            // intercept.
            runCatching {
                json.decodeFromString<SsoError>(rawBody)
            }.onSuccess { ssoError ->
                (logger as DualLogger).error2(
                    "sso", "SSO error: $ssoError",
                    mapOf(
                        "errorCode" to ssoError.error,
                        "errorDescription" to ssoError.errorDescription,
                        "x-trace-id" to response.headers["x-trace-id"]
                    )
                )

                // The response is closed here because it never reaches the caller once an
                // exception is thrown.
                response.close()
                // A null needNewAuth counts as false, so that case ends in SsoFailureException.
                if (ssoError.needNewAuth == true) {
                    // When errorMessage is null, the error code is used as the message.
                    throw SsoErrorException(message = ssoError.errorMessage ?: ssoError.error, ssoError = ssoError)
                } else {
                    throw SsoFailureException(message = ssoError.errorMessage ?: ssoError.error, ssoError = ssoError)
                }
            }.onFailure {
                // This is reached when the body is not valid SsoError JSON, for example an empty
                // or HTML body.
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

            // Only a failure that did not parse reaches this line, and its response goes back
            // unchanged.
            response
        }
    }
}
