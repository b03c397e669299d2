/*
 * Sets "Change_phone" to "true" or "false" as text, or to "none" when the flag is null.
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent

internal class ChangePhoneEventBuilder(
    private val changePhone: Boolean?
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        event.parameters["Change_phone"] = changePhone?.toString() ?: "none"
    }
}
