/*
 * A log event fixed at Error type and priority 5; code defaults to null, and toMap adds errorCode
 * only when set.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.events

abstract class ErrorEvent : LogEvent() {
    final override val type: EventType = EventType.Error

    abstract val errorCode: String?

    override val code: String?
        get() = null

    final override val priority: Int
        get() = 5

    override fun toMap(): Map<String, Any?> {
        val map = super.toMap().toMutableMap()
        errorCode?.let { map["errorCode"] = it }
        return map
    }
}
