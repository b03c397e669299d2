/*
 * Turns logger delivery outcomes and SDK failure events into metric markers with parameter
 * objects, and hands each pair to the injected sendMetric callback. Failures are reduced to short
 * error-type strings, so the callback receives only a marker and a plain parameter object.
 */
package ru.tinkoff.core.components.log.metrics

import java.io.IOException

class SdkMetricsReporter(
    private val sendMetric: (LogMetricsMarker, Any) -> Unit,
): LogMetrics {
    override fun logsSendingError(batchSize: Int, statusCode: Int) {
        sendMetric(LogsSending.FAIL, LogsSending.FailParams(
            batchSize = batchSize,
            errorType = when (statusCode) {
            // Status 429 maps to tooManyRequests and 500 or above maps to serverError, while
            // anything else, such as 404 or 200, maps to other.
            429 -> "tooManyRequests"
            in 500..Int.MAX_VALUE -> "serverError"
            else -> "other"
        }))
    }

    override fun logsSendingErrorTimeOut(batchSize: Int) {
        sendMetric(LogsSending.FAIL, LogsSending.FailParams(batchSize, errorType = "timeOut"))
    }

    override fun logsSendingSuccess(batchSize: Int) {
        sendMetric(LogsSending.SUCCESS, LogsSending.SuccessParams(batchSize))
    }

    override fun sdkErrors(throwable: Throwable) {
        // The throwable itself and its direct cause are both checked, so an IOException wrapped once is still recognised.
        // Lowercasing makes the match case-insensitive; a null message never matches.
        val noSpaceLeft = listOfNotNull(throwable, throwable.cause).any {
            it is IOException && it.message?.lowercase()?.contains("no space left") == true
        }
        if (noSpaceLeft) {
            sendMetric(SdkErrors.FATAL, SdkErrors.Params("noSpaceLeftOnDevice"))
        } else {
            sendMetric(SdkErrors.FATAL, SdkErrors.Params("other"))
        }
    }

    /**
     * Initialization failures share the FATAL marker and are told apart only by the
     * initializationError type.
     */
    override fun sdkErrorsInitFail() {
        sendMetric(SdkErrors.FATAL, SdkErrors.Params("initializationError"))
    }

    private companion object
}
