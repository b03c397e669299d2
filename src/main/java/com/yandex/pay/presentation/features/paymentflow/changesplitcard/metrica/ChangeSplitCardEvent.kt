/*
 * Defines the analytics events for changing the split card: a sealed base passes each event's name
 * and description to AnalyticsEvent, with empty additional parameters and no complex parameter by
 * default.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.metrica

import com.yandex.pay.core.analytics.api.AnalyticsEvent
import com.yandex.pay.core.analytics.api.ComplexObjectParam

internal sealed class ChangeSplitCardEvent(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = mapOf(),
    override val additionalParamsComplex: ComplexObjectParam? = null,
) : AnalyticsEvent {
    /**
     * Name and description are the same string here. Neither object overrides the extra-parameter
     * defaults.
     */
    object NullUserCardEvent : ChangeSplitCardEvent("null_user_card", "null_user_card")

    object UnavailableSplitCardEvent :
        ChangeSplitCardEvent("unavailable_split_card", "unavailable_split_card")
}
