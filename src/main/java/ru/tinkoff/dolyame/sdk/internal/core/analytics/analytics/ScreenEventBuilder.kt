/*
 * Describes one screen view. Applying it to an event writes the screen name and five flags for
 * auth, scoring, personal info update, payment in progress and a support call, each under its own
 * parameter key. The values are fixed at construction, so one builder gives the same parameters
 * every time.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent

internal class ScreenEventBuilder(
    private val screen: String,
    private val auth: Boolean,
    private val scoring: Boolean,
    private val personalInfoUpdate: Boolean,
    private val paymentInProgress: Boolean,
    private val callSupport: Boolean
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        event.parameters["Screen"] = screen
        event.parameters["Auth"] = auth
        event.parameters["Scoring"] = scoring
        event.parameters["Personal_info_update"] = personalInfoUpdate
        event.parameters["Payment_in_progress"] = paymentInProgress
        event.parameters["Call_Support"] = callSupport
    }
}
