/*
 * Request body that sends a payment URL under JSON key "payment_url"; being a data class, it
 * compares by value.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetMerchantIdByUrlRequestDto(
    @SerialName("payment_url") val paymentUrl: String,
) {
    internal companion object
}
