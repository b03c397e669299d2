/*
 * Serializable model of one cart line, mapping snake_case JSON keys to properties.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires only productId and quantity; absent fields default to null, and price and
 * total fields stay strings.
 */
@Serializable
internal class CartItemDto(
    @SerialName("product_id") val productId: String,
    val quantity: CardItemQuantityDto,
    val type: String? = null,
    val title: String? = null,
    val total: String? = null,
    val subtotal: String? = null,
    @SerialName("discounted_unit_price") val discountedUnitPrice: String? = null,
    @SerialName("unit_price") val unitPrice: String? = null,
    val measurements: Measurements? = null,
    val receipt: ReceiptDto? = null,
)
