/*
 * When applied to an event, writes the amount, which may be null, under "Amount".
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent

internal class AmountEventBuilder(
    private val amount: Double?
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        event.parameters["Amount"] = amount
    }
}
