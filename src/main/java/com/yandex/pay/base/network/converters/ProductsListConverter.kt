/*
 * Maps each Product to a CartItemDto that carries only id, quantity count and total, one item per
 * product in the same order. All other item fields, including quantity available and label, keep
 * their constructor defaults.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.api.bolt.Product
import com.yandex.pay.core.network.models.CardItemQuantityDto
import com.yandex.pay.core.network.models.CartItemDto

internal class ProductsListConverter {

    fun convert(from: List<Product>): List<CartItemDto> {
        return from.map { product ->
            CartItemDto(
                productId = product.id,
                quantity = CardItemQuantityDto(
                    count = product.quantity.count
                ),
                total = product.total
            )
        }
    }
}
