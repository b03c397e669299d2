/*
 * Collects the log parameter appenders into one ParamsAppendersWrapper: a new ParamsGsonAppender
 * plus four appenders read from the graph's SdkSettings through with.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender
import ru.tinkoff.core.components.log.reporter.gson.ParamsGsonAppender
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.ParamsAppendersWrapper

internal class LogReportersFactory(
    private val graph: LoggerGraph
) : () -> Any {
    override fun invoke(): Any {
        return with(graph.dependencies) {
            // The list keeps this order, with ParamsGsonAppender first. RegularLoggerFactory and
            // OnDemandLoggerFactory pass this wrapper's appenders to SageLoggerFactory.
            val allAppenders = listOf<GsonLogAppender>(
                ParamsGsonAppender(),
                partnerIdParamsAppender,
                orderIdParamsAppender,
                partnersFlowParamsAppender,
                sdkVersionParamsAppender,
            )
            ParamsAppendersWrapper(allAppenders)
        }

    }
}
