/*
 * A single fatal-error marker in the logger group, whose Params carries the error category
 * reported with it.
 */
package ru.tinkoff.core.components.log.metrics

import androidx.annotation.Keep

enum class SdkErrors: LogMetricsMarker {
    FATAL;

    override val eventNamespace = "coretech.mobile.events"
    override val metricName = "logger.sdkErrors.fatalError"
    override val groupName = "logger"

    @Keep
    class Params(val fatalErrorType: String)

    companion object
}
