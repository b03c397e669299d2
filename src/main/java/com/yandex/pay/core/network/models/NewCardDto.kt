/*
 * Serializes new card details to JSON; all four fields, expiry month and year included, are
 * required strings, and the class is open to subclassing.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal open class NewCardDto(
    @SerialName("card_number") val cardNumber: String,
    @SerialName("expiration_month") val expirationMonth: String,
    @SerialName("expiration_year") val expirationYear: String,
    @SerialName("cvn") val cvn: String
)
