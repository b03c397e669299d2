/*
 * Models an order as an id, a total and optional line items.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because items defaults to null, input that omits it still decodes.
 */
@Serializable
@SerialName("com.yandex.pay.core.network.models.paytoken.OrderDto")
internal data class Order(
    val id: String,
    val total: OrderTotalDto,
    val items: List<OrderItem>? = null,
)
