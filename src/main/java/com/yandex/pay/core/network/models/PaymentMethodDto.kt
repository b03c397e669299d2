/*
 * Holds one payment method read from JSON, mapping the method_type key to a PaymentSheetType.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class PaymentMethodDto(
    @SerialName("method_type") val methodType: PaymentSheetType,
)
