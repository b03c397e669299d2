/*
 * Wraps the container's SDK settings in a new LoggerGraph, which the version name and device name
 * providers read.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

internal class DeviceInfoHolderProvider(
    private val container: DiComponent
) : () -> LoggerGraph {
    override fun invoke(): LoggerGraph {
        return LoggerGraph(
            dependencies = container.sdkSettings.value
        )
    }
}
