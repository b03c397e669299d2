/*
 * Converts a public cart into the base cart by converting each product in order. Each product
 * keeps its id and total, and its quantity's count is rewrapped as a base Quantity.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.PaymentCart
import com.yandex.pay.Product
import com.yandex.pay.base.api.bolt.PaymentCart as BasePaymentCart
import com.yandex.pay.base.api.bolt.Product as BaseProduct
import com.yandex.pay.base.api.bolt.Quantity as BaseQuantity

internal fun PaymentCart.toBasePaymentCart(): BasePaymentCart {
    // An empty item list gives a base cart with no products.
    return BasePaymentCart(items.map { it.toBaseProduct() })
}

internal fun Product.toBaseProduct(): BaseProduct = BaseProduct(
    id = this.id,
    total = this.total,
    quantity = BaseQuantity(this.quantity.count),
)
