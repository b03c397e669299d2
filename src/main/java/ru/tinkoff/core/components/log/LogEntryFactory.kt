/*
 * Builds LogEntry values from the arguments of a log call, and parses an entry's timestamp string
 * back into a Date. For each entry it reads the time once from the TimestampProvider and formats
 * it with a DateFormat kept per thread. It merges the caller's params with the timestamp's params
 * and takes the app version and project params from the supplied provider. getCreateDate parses
 * with that same per-thread format.
 */
package ru.tinkoff.core.components.log

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import ru.tinkoff.core.components.log.reporter.sage.SageAdditionalParams
import ru.tinkoff.core.components.log.time.TimestampProvider

/**
 * Factory class to control logic behind creation of log entries
 *
 * @param dateFormatInitializer creates the [DateFormat] instance kept per thread
 */
internal class LogEntryFactory(
    dateFormatInitializer: () -> DateFormat,
    private val sageAdditionalParamsProvider: () -> SageAdditionalParams,
    private val timeProvider: TimestampProvider,
) {

    /**
     * Each thread gets its own instance from the initializer on first read, because a DateFormat
     * is not thread-safe.
     */
    private val dateFormat: DateFormat by ThreadLocalDelegate(dateFormatInitializer)

    fun create(
        level: Int,
        throwable: Throwable?,
        tag: String,
        msg: String,
        map: Map<String, Any>?,
    ): LogEntry {
        val entryParams: MutableMap<String, Any>?
        val timestamp = timeProvider.timestamp
        if (map.isNullOrEmpty()) {
            // A null or empty caller map still gives a non-null map that holds the timestamp
            // params.
            entryParams = timestamp.params.toMutableMap()
        } else {
            entryParams = map.toMutableMap()
            // The timestamp params are added last, so on a duplicate key they replace the caller's
            // value.
            entryParams.putAll(timestamp.params)
        }
        return LogEntry(
            level,
            dateFormat.format(timestamp.date),
            tag,
            msg,
            throwable.stackTraceOf(),
            sageAdditionalParamsProvider().appVersion,
            entryParams,
            sageAdditionalParamsProvider().projectParams,
        )
    }

    internal fun getCreateDate(entry: LogEntry): Date? {
        return try {
            dateFormat.parse(entry.timestamp)
        } catch (e: ParseException) {
            // A timestamp string that the format cannot read gives null instead of an exception.
            null
        }
    }

    private fun Throwable?.stackTraceOf(): String? {
        val stackTrace = this?.let { throwable ->
            var cause: Throwable? = throwable
            while (cause != null) {
                // If an UnknownHostException appears anywhere in the cause chain, the result is an
                // empty string instead of a trace.
                if (cause is UnknownHostException) {
                    return@let ""
                }
                cause = cause.cause
            }

            val writer = StringWriter()
            return@let PrintWriter(writer).use {
                throwable.printStackTrace(it)
                writer.toString()
            }
        }

        return stackTrace
    }
}
