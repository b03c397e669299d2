package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.OrderId
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback

/**
 * Data class that holds all context related to the payment
 */
internal data class PaymentDetails internal constructor(
    val orderId: OrderId,
    val cartDetails: CartDetails,
    private val defaultCard: UserCard?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
    val paymentFlowsDetails: PaymentFlowDetails,
)
