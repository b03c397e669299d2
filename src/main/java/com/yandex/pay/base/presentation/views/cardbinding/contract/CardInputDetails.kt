/*
 * Groups the three card field states with the card network image resource.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

internal data class CardInputDetails(
    val cardNumberField: CardNumberField,
    val expiryDateField: ExpiryDateField,
    val cvvField: CvvField,
    val networkImageRes: Int,
)
