/*
 * Logger delegate whose log and stop calls do nothing; it is open so subclasses can reuse it.
 */
package ru.tinkoff.core.components.log

internal open class NoOpLogger : TinkoffLoggingDelegate {
    override fun log(
        level: Int,
        throwable: Throwable?,
        tag: String,
        msg: String,
        map: Map<String, Any>?,
    ) {
    }

    override fun stop() {
    }
}
