/*
 * Holds four lazily built logging parts. Each factory receives this graph, so both loggers share
 * the cached sageLogger and loggerReporters values.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

internal class LoggerGraph(val dependencies: SdkSettings) {
    val sageLogger: Lazy<Any> = lazy(LoggerFactory(graph = this))

    val loggerReporters: Lazy<Any> = lazy(LogReportersFactory(graph = this))

    val regularLogger: Lazy<Any> = lazy(RegularLoggerFactory(graph = this))

    val onDemandLogger: Lazy<Any> = lazy(OnDemandLoggerFactory(graph = this))
}
