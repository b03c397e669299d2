/*
 * Turns each finished API call into analytics through an AbstractMetricaReporter. A successful
 * result becomes a plain event named after the request, carrying timing parameters. A failure
 * becomes a NetworkError, which picks up a code, details and a request id when the exception
 * exposes them.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.errors.AnalyticsError
import com.yandex.pay.core.network.exceptions.HasErrorCode
import com.yandex.pay.core.network.exceptions.HasErrorDetails
import com.yandex.pay.core.network.exceptions.HasRequestId
import com.yandex.pay.core.network.logger.RequestLogger
import com.yandex.pay.core.network.request.ApiRequest
import kotlin.time.Duration

/**
 * Simple implementation of [RequestLogger] which unconditionally
 * logs all calls to the information metrica.
 *
 * In case [Result.isFailure] - sends additional error information.
 *
 * @param metrica instance of metrica to send information to
 */
internal class MetricaRequestLogger(
    private val metrica: AbstractMetricaReporter,
) : RequestLogger {

    override fun log(
        request: ApiRequest,
        result: Result<*>,
        duration: Duration,
    ) {
        // A Result is either a success or a failure, so each log call produces exactly one report:
        // an event on success, or an error through the exceptionOrNull branch.
        if (result.isSuccess) {
            sendRequestEvent(request, duration)
        }
        result.exceptionOrNull()?.let { sendErrorEvent(request, duration, it) }

    }

    private fun sendRequestEvent(
        request: ApiRequest,
        duration: Duration,
    ) {
        metrica.send(
            SimpleAnalyticsEvent(
                name = "network_${request.requestName}",
                additionalParams = buildEventParams(request, duration)
            )
        )
    }

    private fun sendErrorEvent(
        request: ApiRequest,
        duration: Duration,
        error: Throwable
    ) {
        metrica.sendError(
            AnalyticsError.NetworkError(
                requestName = request.requestName,
                duration = duration,
                errorCode = (error as? HasErrorCode)?.code,
                errorDetails = (error as? HasErrorDetails)?.details,
                errorId = (error as? HasRequestId)?.requestId,
                exception = error
            )
        )
    }

    private fun buildEventParams(request: ApiRequest, duration: Duration): Map<String, String> {
        // The timestamp is taken when the call is logged, after the request has finished. The
        // time_span value is truncated to whole milliseconds; for example, 1.9 seconds is sent as
        // "1900".
        return mapOf(
            "event_name" to request.requestName,
            "timestamp" to System.currentTimeMillis().toString(),
            "time_span" to duration.inWholeMilliseconds.toString()
        )
    }

    private companion object
}
