package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.OnDemandLogFilter
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.TagAllowlistFilter

internal class LoggerProvider(
    private val container: DiComponent
) : () -> DualLogger {
    /**
     * Both filters are new on every call but share one internetConnectionChecker. logFilter pairs
     * with the main logger and debugLogFilter with the debug logger.
     */
    override fun invoke(): DualLogger {
        return DualLogger(
            logger = container.loggerGraph.value.logger.value,
            logFilter = TagAllowlistFilter(container.loggerComponent.value.dependencies.internetConnectionChecker),
            debugLogger = container.loggerGraph.value.debugLogger.value,
            debugLogFilter = OnDemandLogFilter(container.loggerComponent.value.dependencies.internetConnectionChecker),
        )
    }
}
