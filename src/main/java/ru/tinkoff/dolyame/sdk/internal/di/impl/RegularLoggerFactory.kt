/*
 * Creates the regular sage logger through SageLoggerFactory with SystemInfo.REGULAR and
 * LogType.REGULAR, plus a LabeledTrigger built from the settings' context with the label REGULAR.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.core.components.log.trigger.LabeledTrigger
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.AdditionalParams
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.LogType
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.SageLoggerFactory
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.SystemInfo
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.ParamsAppendersWrapper

internal class RegularLoggerFactory(private val graph: LoggerGraph) : () -> Any {
    override fun invoke(): Any {
        // additionalParams and entryParamsAppenders come from the graph's cached lazies, so these
        // casts must match what LoggerFactory and LogReportersFactory produce: AdditionalParams
        // and ParamsAppendersWrapper.
        return SageLoggerFactory.createLogger(
            context = graph.dependencies.context,
            additionalParams = graph.sageLogger.value as AdditionalParams,
            system = SystemInfo.REGULAR,
            type = LogType.REGULAR,
            entryParamsAppenders = (graph.loggerReporters.value as ParamsAppendersWrapper).appenders,
            trigger = LabeledTrigger.newInstance(graph.dependencies.context, "REGULAR")
        )
    }
}
