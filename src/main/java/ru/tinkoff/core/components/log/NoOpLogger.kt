package ru.tinkoff.core.components.log

import ru.tinkoff.core.components.log.internal.InternalLogger

/**
 * Open so subclasses can reuse it as a logger that discards every entry.
 */
internal open class NoOpLogger : InternalLogger {
    override fun log(
        level: Int,
        throwable: Throwable?,
        tag: String,
        msg: String,
        map: Map<String, Any>?,
    ) {
    }
}
