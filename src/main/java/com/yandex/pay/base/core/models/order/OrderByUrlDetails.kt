package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.api.Currency
import com.yandex.pay.base.api.Metadata
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType

/**
 * Data class that holds data related to the order received by payment url
 */
internal data class OrderByUrlDetails internal constructor(
    val orderId: OrderId,
    val checkoutOrderId: CheckoutOrderId,
    val currencyCode: Currency,
    val cart: Cart,
    val metadata: Metadata?,
    val requiredFields: RequiredFields,
    val availablePaymentMethods: Set<PaymentSheetType>,
)
