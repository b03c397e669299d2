package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

import ru.tinkoff.dolyame.sdk.internal.core.logger.events.LogEvent

/** The SDK's logger as its users see it; DualLogger implements it. */
interface Logger {
    fun log(log: LogEvent)

    fun logException(tag: String, message: String, exception: Throwable)

    fun warn(tag: String, message: String)
}
