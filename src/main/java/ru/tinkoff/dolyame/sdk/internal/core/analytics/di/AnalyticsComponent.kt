/*
 * Holds four lazily built analytics objects. Each one is created by its own factory from this
 * component's dependencies the first time its value is read.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.di

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.LoggingDependencies

internal class AnalyticsComponent(
    val dependencies: LoggingDependencies
) {
    val analyticsClient = lazy { AnalyticsFactory(this)() }
    val eventSender = lazy { SenderFactory(this)() }
    val sessionTracker = lazy { SessionFactory(this)() }
    val storage = lazy { StorageFactory(this)() }
}
