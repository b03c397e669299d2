package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

/** The two SDK loggers; SageLoggerFactory picks each one's directory by this order. */
internal enum class LogType {
    REGULAR,
    ON_DEMAND,
}
