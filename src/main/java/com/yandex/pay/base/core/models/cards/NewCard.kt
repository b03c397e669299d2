/*
 * Holds the raw new-card fields as strings, including the CVN.
 */
package com.yandex.pay.base.core.models.cards

internal data class NewCard(
    val cardNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val cvn: String,
)
