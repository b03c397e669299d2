/*
 * Discount model with three required fields; the id is read from the discount_id key.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class DiscountDto(
    @SerialName("discount_id") val id: String,
    val amount: String,
    val description: String,
)
