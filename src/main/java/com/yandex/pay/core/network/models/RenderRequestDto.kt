package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is private, so this is only built and serialized. Merchant and currency are
 * required.
 */
@Serializable
internal class RenderRequestDto(
    @SerialName(value = "merchant_id")
    private val merchantId: String,
    @SerialName(value = "currency_code")
    private val currencyCode: CurrencyCodeDto,
    private val cart: CartDto? = null,
    @SerialName(value = "order_id")
    private val orderId: String? = null,
    private val metadata: String? = null,
)
