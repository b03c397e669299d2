/*
 * CVV field state: the code, whether to show validation, and its status.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract

internal data class CvvField(
    val cvv: Cvv,
    val needShowValidationStatus: Boolean,
    val validationStatus: CardBindingStatus,
)
