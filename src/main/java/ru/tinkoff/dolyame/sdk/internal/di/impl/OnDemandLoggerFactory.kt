/*
 * Creates the on-demand sage logger through SageLoggerFactory, tagged with SystemInfo.ON_DEMAND
 * and LogType.ON_DEMAND and given a LabeledTrigger created with the label ON_DEMAND.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.core.components.log.trigger.LabeledTrigger
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.AdditionalParams
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.LogType
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.SageLoggerFactory
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.SystemInfo
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.ParamsAppendersWrapper

internal class OnDemandLoggerFactory(private val graph: LoggerGraph) : () -> Any {
    override fun invoke(): Any {
        // Reading sageLogger and loggerReporters builds them on first use and caches them, so this
        // logger and the regular one get the same AdditionalParams and appenders. The two differ
        // only in system, type and trigger label.
        return SageLoggerFactory.createLogger(
            context = graph.dependencies.context,
            additionalParams = graph.sageLogger.value as AdditionalParams,
            system = SystemInfo.ON_DEMAND,
            type = LogType.ON_DEMAND,
            entryParamsAppenders = (graph.loggerReporters.value as ParamsAppendersWrapper).appenders,
            trigger = LabeledTrigger.newInstance(
                graph.dependencies.context,
                "ON_DEMAND"
            )
        )
    }
}
