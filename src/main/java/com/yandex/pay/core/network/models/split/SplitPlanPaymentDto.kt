/*
 * Holds one scheduled split-plan payment; kotlinx.serialization decodes amount and timestamp as
 * raw strings.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlanPaymentDto(
    val amount: String,
    @SerialName("datetime")
    val dateTime: String,
    val status: String,
)
