package ru.tinkoff.core.components.log.metrics;

/**
 * Declares no methods; it only tags a type.
 */
public interface LogMetricsMarker {
}
