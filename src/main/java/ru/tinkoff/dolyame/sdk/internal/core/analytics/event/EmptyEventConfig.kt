/*
 * An event configurer that leaves any given AnalyticsEvent unchanged and returns Unit.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.event

internal object EmptyEventConfig : (AnalyticsEvent) -> Unit {
    override fun invoke(
        event: AnalyticsEvent
    ) = Unit
}
