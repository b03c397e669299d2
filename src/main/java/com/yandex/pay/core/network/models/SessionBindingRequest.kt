/*
 * Carries one payment sheet type, serialized under the key payment_method_type.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The only property has no default.
 */
@Serializable
internal class SessionBindingRequest(
    @SerialName("payment_method_type") private val paymentMethod: PaymentSheetType,
)
