/*
 * Models the strategy_selected analytics event as one singleton per strategy outcome. Name and
 * empty description come from constructor defaults, and only the type parameter differs.
 */
package com.yandex.pay.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent

internal sealed class StrategyEvent(
    override val name: String = EVENT_NAME,
    override val description: String = "",
    override val additionalParams: Map<String, String>
) : AnalyticsEvent {

    object ChromeTab : StrategyEvent(
        additionalParams = mapOf(
            "type" to "ChromeTab"
        )
    )

    object Native : StrategyEvent(
        additionalParams = mapOf(
            "type" to "Native"
        )
    )

    object Embedded : StrategyEvent(
        additionalParams = mapOf(
            "type" to "Embedded"
        )
    )

    /**
     * toMetricaEvent sends this for any strategy it does not recognise.
     */
    object Error : StrategyEvent(
        additionalParams = mapOf(
            "type" to "Error"
        )
    )

    companion object {
        private const val EVENT_NAME = "strategy_selected"
    }
}
