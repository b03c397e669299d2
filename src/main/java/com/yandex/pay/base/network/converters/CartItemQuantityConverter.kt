/*
 * Copies count, available and label field for field between CartItemQuantity and
 * CardItemQuantityDto. Convert and reverse mirror each other exactly, so a round trip gives back
 * the same field values.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.renderdetails.CartItemQuantity
import com.yandex.pay.core.network.models.CardItemQuantityDto

internal class CartItemQuantityConverter {

    fun convert(from: CartItemQuantity): CardItemQuantityDto {
        return CardItemQuantityDto(
            count = from.count,
            available = from.available,
            label = from.label
        )
    }

    fun reverse(from: CardItemQuantityDto): CartItemQuantity {
        return CartItemQuantity(
            count = from.count,
            available = from.available,
            label = from.label
        )
    }
}
