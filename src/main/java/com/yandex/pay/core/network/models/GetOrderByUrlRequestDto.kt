/*
 * Request body that encodes the private paymentUrl under the JSON key "payment_url".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class GetOrderByUrlRequestDto(
    @SerialName("payment_url") private val paymentUrl: String,
)
