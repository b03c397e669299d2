/*
 * Copies an OrderItemMessage into a DolyamePurchase.OrderItem field by field, narrowing quantity
 * from Long to Int, which keeps only the low 32 bits.
 */
package ru.welsarel.dolyame

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

abstract class OrderItemConverter {
    companion object {
        fun create(orderItem: OrderItemMessage): DolyamePurchase.OrderItem = DolyamePurchase.OrderItem(
            orderItem.name,
            orderItem.quantity.toInt(),
            orderItem.price,
            orderItem.sku
        )
    }
}
