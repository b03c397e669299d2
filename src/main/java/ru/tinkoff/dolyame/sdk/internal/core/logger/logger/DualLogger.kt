/*
 * Routes log calls to one of two filtered loggers. Events tagged "ondemand" go to the on-demand
 * delegate through its OnDemandLogFilter, and all others go to the regular delegate through its
 * TagAllowlistFilter. Each delegate is wrapped at construction in a FilteringLogger holding a
 * one-element FilterList. logException, warn and error2 always write to the regular path with
 * fixed levels. log instead takes the level, throwable and params from the event.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

import java.util.concurrent.CancellationException

import ru.tinkoff.core.components.log.filter.FilterList
import ru.tinkoff.core.components.log.filter.FilteringLogger
import ru.tinkoff.core.components.log.filter.LogFilter
import ru.tinkoff.core.components.log.internal.InternalLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.events.LogEvent
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.OnDemandLogFilter
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.TagAllowlistFilter

internal class DualLogger(
    val regularLoggerDelegate: InternalLogger,
    regularLoggerFilter: TagAllowlistFilter,
    val onDemandLoggerDelegate: InternalLogger,
    demandLoggerFilter: OnDemandLogFilter
) : Logger {

    val regularFilteredLogger =
        FilteringLogger(regularLoggerDelegate, FilterList(mutableListOf<LogFilter>(regularLoggerFilter)))
    private val onDemandFilteredLogger =
        FilteringLogger(onDemandLoggerDelegate, FilterList(mutableListOf<LogFilter>(demandLoggerFilter)))

    /**
     * Uses level 5, the same as warn, but passes the exception along and sends no params.
     */
    override fun logException(tag: String, message: String, exception: Throwable) {
        regularFilteredLogger.log(
            level = 5,
            throwable = exception,
            tag = tag,
            message = message,
            params = null
        )
    }

    /** A warning (priority 5) with no params, to the regular logger. */
    override fun warn(tag: String, message: String) {
        regularFilteredLogger.log(level = 5, throwable = null, tag = tag, message = message, params = null)
    }

    /** An error (priority 6) with its params, to the regular logger. */
    fun error2(tag: String, message: String, params: Map<String, Any?>) {
        regularFilteredLogger.log(level = 6, throwable = null, tag = tag, message = message, params = params)
    }

    override fun log(log: LogEvent) {
        // Events whose throwable is a CancellationException are dropped before toMap runs, so
        // neither logger receives them.
        if (log.throwable is CancellationException) return

        // Params are built once, before the tag check, and passed to whichever logger is chosen.
        val params = log.toMap()

        // События с тегом "ondemand" пишутся через отдельный логгер
        if (log.tag == "ondemand") {
            onDemandFilteredLogger.log(
                level = log.priority,
                throwable = log.throwable,
                tag = log.tag,
                message = log.message,
                params = params
            )
        } else {
            regularFilteredLogger.log(
                level = log.priority,
                throwable = log.throwable,
                tag = log.tag,
                message = log.message,
                params = params
            )
        }
    }
}
