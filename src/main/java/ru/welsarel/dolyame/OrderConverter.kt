/*
 * Builds the SDK's DolyamePurchase.Order from an OrderMessage and converts each item with
 * OrderItemConverter; a null item throws, and mcc is narrowed to Int.
 */
package ru.welsarel.dolyame

import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase

abstract class OrderConverter {
    companion object {
        fun create(order: OrderMessage): DolyamePurchase.Order =
            DolyamePurchase.Order(
                order.id,
                order.amount,
                order.prepaidAmount,
                order.items.map { OrderItemConverter.create(it!!) },
                order.mcc.toInt()
            )
    }
}
