/*
 * Wraps a cart total amount string in CartTotal and unwraps it again, without parsing or checking
 * the amount.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.core.network.models.CartTotal

internal class CartTotalConverter {

    fun convert(from: String): CartTotal {
        return CartTotal(amount = from)
    }

    fun reverse(from: CartTotal): String {
        return from.amount
    }
}
