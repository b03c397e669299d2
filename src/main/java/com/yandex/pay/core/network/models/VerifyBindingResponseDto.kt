/*
 * Response to a binding verification, decoded from JSON.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if purchase_token is absent.
 */
@Serializable
internal class VerifyBindingResponseDto(
    @SerialName("purchase_token")
    val purchaseToken: String,
)
