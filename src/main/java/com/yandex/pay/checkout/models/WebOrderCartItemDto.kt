/*
 * Serializable cart line: product id, nested quantity, optional text total defaulting to null.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
class WebOrderCartItemDto(
    val productId: String,
    val quantity: WebOrderCardItemQuantityDto,
    val total: String? = null
)
