/*
 * A plain AnalyticsEvent value with empty parameters by default and a fixed default description.
 */
package com.yandex.pay.core.network.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent

internal class SimpleAnalyticsEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String = "Отправлен запрос",
) : AnalyticsEvent
