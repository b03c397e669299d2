package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

/** Which of the two SDK loggers the sage params are built for. */
internal enum class SystemInfo {
    REGULAR,
    ON_DEMAND,
}
