/*
 * Combines a regular logger and an on-demand logger from the logger graph into one DualLogger,
 * pairing each with its own filter.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.core.components.log.internal.InternalLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.OnDemandLogFilter
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.TagAllowlistFilter

internal class LoggerProvider(
    private val container: DiComponent
) : () -> DualLogger {
    override fun invoke(): DualLogger {
        // Both delegates are cast to InternalLogger, so any other logger type throws
        // ClassCastException here, and both filters receive the same internetConnectionChecker
        // from the logger component.
        return DualLogger(
            regularLoggerDelegate = container.loggerGraph.value.regularLogger.value as InternalLogger,
            regularLoggerFilter = TagAllowlistFilter(container.loggerComponent.value.dependencies.internetConnectionChecker),
            onDemandLoggerDelegate = container.loggerGraph.value.onDemandLogger.value as InternalLogger,
            demandLoggerFilter = OnDemandLogFilter(container.loggerComponent.value.dependencies.internetConnectionChecker),
        )
    }
}
