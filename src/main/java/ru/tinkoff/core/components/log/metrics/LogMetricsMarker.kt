package ru.tinkoff.core.components.log.metrics

/**
 * Tags a metric type with where its events are sent.
 */
interface LogMetricsMarker {
    val eventNamespace: String
    val metricName: String
    val groupName: String
}
