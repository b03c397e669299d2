/*
 * Builds a new AnalyticsComponent on every call, and its only input is the container's logging
 * dependencies.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.analytics.di.AnalyticsComponent

internal class AnalyticsDiProvider(
    private val container: DiComponent
) : () -> AnalyticsComponent {
    override fun invoke(): AnalyticsComponent {
        return AnalyticsComponent(
            dependencies = container.loggingDependencies.value,
        )
    }
}
