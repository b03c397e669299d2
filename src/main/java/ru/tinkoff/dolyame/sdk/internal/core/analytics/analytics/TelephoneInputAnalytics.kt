package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AnalyticsReporter

internal class TelephoneInputAnalytics(
    private val analyticsEventCreator: AnalyticsReporter
) {

    /**
     * Sends Telephone_Input_Shown with Client_initialized = false attached.
     */
    fun sendTelephoneInputShown() {
        analyticsEventCreator.trackEvent(
            "Telephone_Input_Shown",
            ClientInitializedEventBuilder()
        )
    }
}
