/*
 * Sets "Client_initialized" from a private constant, so every event built here gets false.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent

internal class ClientInitializedEventBuilder : (AnalyticsEvent) -> Unit {

    private val initialized = false

    override fun invoke(event: AnalyticsEvent) {
        event.parameters["Client_initialized"] = initialized
    }
}
