/*
 * Serializable payment method type; card is the only value.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.Serializable

@Serializable
internal enum class PaymentMethodTypeDto {
    CARD
}
