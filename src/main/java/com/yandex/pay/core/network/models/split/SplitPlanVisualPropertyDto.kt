/*
 * Groups a split plan's display texts and two color sets, each mapped from a snake_case JSON key.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization rejects any payload missing one of these
 * keys.
 */
@Serializable
internal data class SplitPlanVisualPropertyDto(
    @SerialName("account_colors")
    val accountColors: SplitPlanColorsDto,
    @SerialName("checkout_colors")
    val checkout: SplitPlanColorsDto,
    @SerialName("next_dates_description")
    val nextDateDescription: String,
    @SerialName("next_payments_description")
    val nextPaymentsDescription: String,
    @SerialName("title")
    val title: String,
    @SerialName("short_title")
    val shortTitle: String,
)
