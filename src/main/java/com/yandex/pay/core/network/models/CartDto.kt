/*
 * Describes a cart as a kotlinx.serialization model whose only required field is the list of
 * items.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.renderdetails.CartId
import com.yandex.pay.core.network.models.renderdetails.ExternalId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cart_id and external_id properties map to snake_case JSON keys, and any omitted optional
 * field decodes as null.
 */
@Serializable
internal class CartDto(
    val items: List<CartItemDto>,
    val total: CartTotal? = null,
    @SerialName("cart_id") val cartId: CartId? = null,
    @SerialName("external_id") val externalId: ExternalId? = null,
    val coupons: List<CouponDto>? = null,
    val discounts: List<DiscountDto>? = null,
    val measurements: Measurements? = null
)
