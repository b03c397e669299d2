/*
 * Serializable model holding a merchant id, an optional cart total and a currency code under
 * snake_case JSON keys.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CheckoutSheet(
    @SerialName("merchant_id") private val merchantId: String,
    @SerialName("cart_total") private val cartTotal: String? = null,
    @SerialName("currency_code") private val currencyCode: String,
)
