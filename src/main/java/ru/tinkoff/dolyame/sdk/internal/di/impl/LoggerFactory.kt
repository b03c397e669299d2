/*
 * Builds the AdditionalParams that both sage loggers share, out of value providers. Three
 * providers receive the graph itself, and DeviceIdProvider is passed as an object with no graph.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.AdditionalParams

internal class LoggerFactory(private val graph: LoggerGraph) : () -> Any {
    override fun invoke(): Any {
        return AdditionalParams(
            appVersion = VersionNameProvider(holder = graph),
            deviceId = DeviceIdProvider,
            deviceName = DeviceIdentifierProvider(holder = graph),
            lastUserId = StringValueProvider(graph)
        )
    }
}
