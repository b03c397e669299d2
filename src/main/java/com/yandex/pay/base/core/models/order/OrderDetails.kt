package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.core.network.models.order.CheckoutOrderId

/**
 * Data class that holds data related to the order
 */
internal data class OrderDetails internal constructor(
    val orderId: OrderId,
    val checkoutOrderId: CheckoutOrderId,
    private val currencyCode: Currency,
    val cart: Cart,
)
