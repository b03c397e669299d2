/*
 * Wraps the component's AnalyticsReporter in one Tracker and returns an AnalyticsTrackers holding
 * that one-element list.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsReporter
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsTrackers
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.Tracker

internal class AnalyticsAggregatorFactory(
    private val component: DiComponent
) : () -> Any {
    override fun invoke(): Any {
        // The value is cast without a check, so it must be an AnalyticsReporter or a
        // ClassCastException is thrown.
        val analyticsReporter = component.analyticsReporter.value as AnalyticsReporter
        return AnalyticsTrackers(
            listOf(
                Tracker(
                    analyticsReporter
                )
            )
        )
    }
}
