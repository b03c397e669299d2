package ru.tinkoff.core.components.log

import ru.tinkoff.core.components.log.internal.InternalLogger

/**
 * A logger made by [LoggerBuilder] that its owner can stop.
 */
interface TinkoffLoggingDelegate : InternalLogger {
    fun stop()
}
