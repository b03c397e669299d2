/*
 * Converts payment-sheet cart details into one flat list of cart rows, each tagged with the
 * sheet's currency code. Every cart item becomes a product row, every coupon a service row, and
 * every discount a bundle row.
 */
package com.yandex.pay.base.presentation.features.cart.realization.bolt.converter

import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Quantity

internal fun CartDetails.toCartItemList(): List<CartItem> {
    val currency = currencyCode

    // A product without a title is named by its productId, and a missing total becomes an empty
    // amount string.
    val products = cart.items.map { product ->
        CartItem.Product2(
            name = product.title ?: product.productId,
            amount = Amount(product.total.orEmpty()),
            currencyCode = currency,
            quantity = com.yandex.pay.base.presentation.features.cart.api.models.Quantity(
                value = product.quantity.count
            )
        )
    }

    // A null coupon or discount list yields no rows instead of failing.
    val services = cart.coupons?.map { coupon ->
        CartItem.Service(
            name = coupon.description,
            amount = com.yandex.pay.base.presentation.features.cart.api.models.Amount(coupon.value),
            currencyCode = currency
        )
    }.orEmpty()

    val bundles = cart.discounts?.map { discount ->
        CartItem.Bundle2(
            name = discount.description,
            amount = Amount(discount.amount),
            currencyCode = currency
        )
    }.orEmpty()

    // Row order is fixed: all products, then coupons, then discounts. For example, two items and
    // one coupon give three rows with the coupon last.
    return products + services + bundles
}
