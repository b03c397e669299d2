package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

/** An error to log; LogEventMapper turns each kind into its log event. */
sealed class LogError
