/*
 * Serializes the merchant, currency and order total of a split-plans request under snake_case JSON
 * keys.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.network.models.api.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansRequestDto(
    @SerialName("merchant_id")
    val merchantId: String,
    @SerialName("currency_code")
    val currencyCode: Currency,
    @SerialName("order_amount")
    val orderAmount: String,
)
