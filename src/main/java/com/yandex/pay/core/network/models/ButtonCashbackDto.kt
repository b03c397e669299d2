/*
 * Serializable holder whose value property reads and writes the JSON key "category".
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ButtonCashbackDto(
    @SerialName("category") val value: String,
)
