/*
 * Holds a created order's details as JSON: order id, checkout order id, cart and currency code.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.Currency
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the four fields has a default, so decoding fails when any key is missing.
 */
@Serializable
internal class CreateOrderDetails(
    @SerialName("order_id") val orderId: String,
    @SerialName("checkout_order_id") val checkoutOrderId: CheckoutOrderId,
    val cart: CartDto,
    @SerialName("currency_code") val currencyCode: Currency,
)
