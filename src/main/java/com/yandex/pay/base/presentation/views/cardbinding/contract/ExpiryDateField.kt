/*
 * Expiry date field state: the date, whether to show validation, and its status.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

internal data class ExpiryDateField(
    val expiryDate: ExpiryDateState,
    val needShowValidationStatus: Boolean,
    val validationStatus: CardBindingStatus,
)
