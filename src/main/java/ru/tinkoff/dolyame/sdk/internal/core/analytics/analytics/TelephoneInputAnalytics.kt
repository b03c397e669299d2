/*
 * Tracks a "Telephone_Input_Shown" event through the reporter, with the "Client_initialized"
 * parameter set by ClientInitializedEventBuilder.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class TelephoneInputAnalytics(
    internal val tracker: AnalyticsReporter
) {

    fun sendTelephoneInputShown() {
        tracker.trackEvent(
            "Telephone_Input_Shown",
            ClientInitializedEventBuilder()
        )
    }
}
