/*
 * Supplies the activity's lazyScreenTracker value as an AnalyticsProviderColor, reading it from
 * the activity's dependencies each time it is invoked.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsProvider as AnalyticsProviderColor

internal class AnalyticsProvider(private val activity: DolyameActivity) : () -> AnalyticsProviderColor {
    override fun invoke(): AnalyticsProviderColor {
        return activity.dependenciesLazy.value.lazyScreenTracker.value as AnalyticsProviderColor
    }
}
