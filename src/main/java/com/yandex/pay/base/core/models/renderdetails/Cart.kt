/*
 * One shopping cart: its line items and total, with optional cart and external ids, coupons,
 * discounts and measurements.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.core.network.models.renderdetails.CartId
import com.yandex.pay.core.network.models.renderdetails.ExternalId

/**
 * The two id types come from the network models package, and the amounts are kept as strings.
 */
internal data class Cart(
    val items: List<CartItem>,
    val total: String,
    val cartId: CartId?,
    val externalId: ExternalId?,
    val coupons: List<Coupon>?,
    val discounts: List<Discount>?,
    val measurements: Measurements?,
)
