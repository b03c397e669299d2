/*
 * Models the redirection_result analytics event: every variant shares that name and an empty
 * description and differs only in its parameters.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent

internal sealed class RedirectionResultEvent(
    override val name: String = EVENT_NAME,
    override val description: String = "",
    override val additionalParams: Map<String, String>
) : AnalyticsEvent {

    object Success : RedirectionResultEvent(
        additionalParams = mapOf(
            "type" to "Success"
        )
    )

    object Cancelled : RedirectionResultEvent(
        additionalParams = mapOf(
            "type" to "Cancelled"
        )
    )

    /**
     * This is a class rather than an object because each failure carries its own message, so a new
     * instance is built for every report.
     */
    class Failure(errorMsg: String) : RedirectionResultEvent(
        additionalParams = mapOf(
            "type" to "Error",
            "error_message" to errorMsg
        )
    )

    companion object {
        private const val EVENT_NAME = "redirection_result"
    }
}
