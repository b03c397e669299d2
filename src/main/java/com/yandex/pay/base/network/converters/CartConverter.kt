/*
 * Converts a cart between the domain Cart and the network CartDto in both directions. Items,
 * total, coupons, discounts and measurements each pass through their own injected converter, while
 * cartId and externalId are copied unchanged. Because convert and reverse use the same converters,
 * a change to one field's type must be made in both methods.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.CartDto

internal class CartConverter(
    private val cartItemsConverter: CartItemsConverter,
    private val cartTotalConverter: CartTotalConverter,
    private val measurementsConverter: DimensionsConverter,
    private val couponsConverter: StatusItemConverter,
    private val discountsConverter: ItemConverter,
) {

    fun convert(from: Cart): CartDto {
        return CartDto(
            items = cartItemsConverter.convert(from.items),
            total = cartTotalConverter.convert(from.total),
            cartId = from.cartId,
            externalId = from.externalId,
            coupons = couponsConverter.convert(from.coupons),
            discounts = discountsConverter.convert(from.discounts),
            measurements = measurementsConverter.convert(from.measurements),
        )
    }

    /**
     * If from.total is null, requireNotNull throws IllegalArgumentException and no Cart is
     * produced, since the domain Cart needs a total.
     */
    fun reverse(from: CartDto): Cart {
        return Cart(
            items = cartItemsConverter.reverse(from.items),
            total = cartTotalConverter.reverse(requireNotNull(from.total)),
            cartId = from.cartId,
            externalId = from.externalId,
            coupons = couponsConverter.reverse(from.coupons),
            discounts = discountsConverter.reverse(from.discounts),
            measurements = measurementsConverter.reverse(from.measurements)
        )
    }
}
