/*
 * Builds a CartDto from a PaymentCart by converting only its items through ProductsListConverter.
 * Every other CartDto field is left at its constructor default.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.bolt.PaymentCart
import com.yandex.pay.core.network.models.CartDto

internal class PaymentCartConverter(
    private val productsListConverter: ProductsListConverter,
) {

    fun convert(from: PaymentCart): CartDto {
        return CartDto(
            items = productsListConverter.convert(from.items)
        )
    }
}
