/*
 * A serializable response wrapper whose only, required, field is the order.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class CreateResponseDto(
    val order: CreateOrderDetails
)
