/*
 * Card number field state: the number, whether to show validation, and its status.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

internal data class CardNumberField(
    val cardNumber: CardNumber,
    val showValidationStatus: Boolean,
    val validationStatus: CardBindingStatus,
)
