package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A line item for checkout
 */
@Serializable
@SerialName("com.yandex.pay.core.network.models.paytoken.OrderItemDto")
internal data class OrderItem(
    val label: String,
    val amount: String,
    val type: String? = null,
    val quantity: OrderItemQuantityDto? = null,
)
