package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import kotlinx.serialization.Serializable

/**
 * The payment method of an order being created.
 */
@Serializable
internal class CardPaymentSheet(
    val type: PaymentSheetType,
)
