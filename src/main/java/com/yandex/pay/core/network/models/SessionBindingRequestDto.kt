package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Private properties are still serialized, so the body carries "payment_method_type".
 */
@Serializable
internal class SessionBindingRequestDto(
    @SerialName("payment_method_type") private val paymentMethod: PaymentMethodType,
)
