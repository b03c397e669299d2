/*
 * Markers for the outcome of sending a log batch, all sharing one namespace and group, with
 * parameter classes that SdkMetricsReporter passes alongside them.
 */
package ru.tinkoff.core.components.log.metrics

import androidx.annotation.Keep

enum class LogsSending: LogMetricsMarker {
    SUCCESS,
    PARTLY_SUCCESS,
    FAIL;

    override val eventNamespace = "coretech.mobile.events"
    /**
     * PARTLY_SUCCESS yields "logger.logsSending.partly_success".
     */
    override val metricName = "logger.logsSending.${name.lowercase()}"
    override val groupName: String = "logger"

    @Keep
    class SuccessParams(val batchSize: Int)

    @Keep
    class FailParams(
        val batchSize: Int,
        val errorType: String,
    )

    companion object
}
