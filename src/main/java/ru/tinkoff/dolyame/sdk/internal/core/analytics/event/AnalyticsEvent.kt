package ru.tinkoff.dolyame.sdk.internal.core.analytics.event

internal class AnalyticsEvent(
    val name: String,
    parameters: LinkedHashMap<String, Any>,
) {
    /**
     * A read-only view of the passed map, not a copy, so insertion order is kept.
     */
    val parameters: Map<String, Any> = parameters
}
