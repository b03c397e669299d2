/*
 * Returns the lazyRemoteLogger value from the activity's dependencies, cast to Logger, on each
 * invocation.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger

internal class LoggerProvider(private val activity: DolyameActivity) : () -> Logger {
    override fun invoke(): Logger {
        return activity.dependenciesLazy.value.lazyRemoteLogger.value as Logger
    }
}
