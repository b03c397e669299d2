package ru.tinkoff.core.components.log.metrics

import java.io.IOException

class SdkMetricsReporter(
    private val sendMetric: (LogMetricsMarker, Any) -> Unit,
): LogMetrics {
    override fun logsSendingError(batchSize: Int, statusCode: Int) {
        sendMetric(LogsSending.FAIL, LogsSending.FailParams(
            batchSize = batchSize,
            errorType = when (statusCode) {
            // 429 gives tooManyRequests, any code from 500 up gives serverError, and everything
            // else, including other 4xx codes, gives other.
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
        // The direct cause is checked first, so an IOException wrapped once is still recognised.
        val cause = throwable.cause ?: throwable
        // Lowercasing makes the match case-insensitive; a null message never matches.
        val message = cause.message?.lowercase() ?: ""
        if (cause is IOException && message.contains("no space left")) {
            sendMetric(SdkErrors.FATAL, SdkErrors.Params("noSpaceLeftOnDevice"))
        } else {
            sendMetric(SdkErrors.FATAL, SdkErrors.Params("other"))
        }
    }

    override fun sdkErrorsInitFail() {
        sendMetric(SdkErrors.FATAL, SdkErrors.Params("initializationError"))
    }

    private companion object
}
