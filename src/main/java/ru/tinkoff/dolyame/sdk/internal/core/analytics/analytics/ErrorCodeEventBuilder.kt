/*
 * When applied to an event, copies the error code, which may be null, under "Error_Code".
 */
package ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics

import ru.tinkoff.dolyame.sdk.internal.core.analytics.event.AnalyticsEvent

internal class ErrorCodeEventBuilder(
    private val errorCode: String?
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        event.parameters["Error_Code"] = errorCode
    }
}
