/*
 * Formats a one-line description of a logging failure from a label, an optional tag and level, and
 * the throwable's cause.
 */
package ru.tinkoff.core.components.log

object LogMessageBuilder {

    /**
     * Levels outside 1 to 6 map to UNKNOWN.
     */
    private fun levelName(level: Int) = when (level) {
        1 -> "VERBOSE"
        2 -> "DEBUG"
        3 -> "INFO"
        4 -> "WARN"
        5 -> "ERROR"
        6 -> "FATAL"
        else -> "UNKNOWN"
    }

    fun create(
        throwable: Throwable,
        label: String,
        tag: String? = null,
        level: Int? = null,
    ): String = StringBuilder().apply {
        append(label)
        append(' ')

        if (tag != null) {
            append("with tag [$tag] ")
        }

        if (level != null) {
            append("with level ${levelName(level)} ")
        }

        // Uses the direct cause when there is one, otherwise the throwable itself; deeper causes
        // are ignored.
        val cause = throwable.cause ?: throwable
        append(" Caused by ${cause.javaClass.simpleName}, message: ${cause.message}")
    }.toString()
}
