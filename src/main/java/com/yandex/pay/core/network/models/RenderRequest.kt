/*
 * Carries render parameters as JSON; merchant id and currency are required, while cart, order id
 * and metadata default to null.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Private properties leave serialization as the only reader.
 */
@Serializable
internal class RenderRequest(
    @SerialName(value = "merchant_id")
    private val merchantId: String,
    @SerialName(value = "currency_code")
    private val currencyCode: Currency,
    private val cart: CartDto? = null,
    @SerialName(value = "order_id")
    private val orderId: String? = null,
    private val metadata: String? = null,
)
