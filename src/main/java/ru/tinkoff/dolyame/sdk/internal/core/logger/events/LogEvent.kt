/*
 * The base log event: toMap starts with Type, then adds the throwable's printed stack trace and
 * Code only when each is non-null; priority is 3 unless overridden.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

import java.io.PrintWriter
import java.io.StringWriter

abstract class LogEvent {
    abstract val code: String?
    abstract val type: EventType
    abstract val message: String
    abstract val tag: String

    open val throwable: Throwable?
        get() = null

    open val priority: Int
        get() = 3

    open fun toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>("Type" to type.value)
        throwable?.let { throwable ->
            val stringWriter = StringWriter()
            // use closes the PrintWriter, which flushes the trace into stringWriter before it is
            // read.
            PrintWriter(stringWriter).use { throwable.printStackTrace(it) }
            map["stackTrace"] = stringWriter.toString()
        }
        code?.let { map["Code"] = it }
        return map
    }
}
