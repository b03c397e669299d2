/*
 * Wraps an InternalLogger so that each call is first checked by a LogFilter. The entry reaches the
 * delegate only when the filter returns true; otherwise it is dropped silently.
 */
package ru.tinkoff.core.components.log.filter

import ru.tinkoff.core.components.log.internal.InternalLogger

/**
 * Делегат для логгирования, применяющий фильтры ([LogFilter])
 * перед вызовом метода логгирования настоящего логгера
 */
class FilteringLogger(
    private val delegate: InternalLogger,
    private val filter: LogFilter,
) : InternalLogger {

    override fun log(
        level: Int,
        throwable: Throwable?,
        tag: String,
        message: String,
        params: Map<String, Any?>?,
    ) {
        if (filter.apply(level, throwable, tag, message, params)) {
            delegate.log(level, throwable, tag, message, params)
        }
    }
}
