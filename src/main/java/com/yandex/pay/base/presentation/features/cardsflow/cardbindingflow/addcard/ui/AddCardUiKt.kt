/*
 * Maps the add-card screen's ButtonState to the main button's visual state, title resource and
 * click action, and applies per-field validation results to the card input view and a single error
 * label. The three button properties agree with each other: the states mapped to ENABLED are
 * exactly those given a non-null action, so a disabled or loading button never carries a handler.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardBindingStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState

/**
 * DoneButton shows a loading spinner rather than a disabled look; AddCard and DateFocused depend
 * on their isEnabled flag.
 */
internal val ButtonState.mainButtonState: MainButtonState.ButtonState
    get() = when (this) {
        is ButtonState.HiddenButton -> MainButtonState.ButtonState.DISABLED
        is ButtonState.LoadingButton -> MainButtonState.ButtonState.DISABLED
        is ButtonState.DoneButton -> MainButtonState.ButtonState.LOADING
        is ButtonState.AddCard -> {
            when (isEnabled) {
                true -> MainButtonState.ButtonState.ENABLED
                false -> MainButtonState.ButtonState.DISABLED
            }
        }
        is ButtonState.DateFocused -> {
            when (isEnabled) {
                true -> MainButtonState.ButtonState.ENABLED
                false -> MainButtonState.ButtonState.DISABLED
            }
        }
        is ButtonState.FlowToDetails -> MainButtonState.ButtonState.ENABLED
    }

internal val ButtonState.mainButtonTitleRes: Int
    @StringRes
    get() = when (this) {
        is ButtonState.HiddenButton -> YpayStringIds.ypay_payment_addcard_empty
        is ButtonState.LoadingButton -> YpayStringIds.ypay_payment_addcard_input_cvv
        is ButtonState.DoneButton -> YpayStringIds.ypay_addcard_card_check
        is ButtonState.AddCard -> YpayStringIds.ypay_addcard_confirm_card_and_pay
        is ButtonState.DateFocused -> when (isEnabled) {
            true -> YpayStringIds.ypay_payment_addcard_input_cvv
            false -> YpayStringIds.ypay_payment_addcard_input_date
        }
        is ButtonState.FlowToDetails -> YpayStringIds.ypay_continue
    }

/**
 * Returns null whenever the button is not enabled, so a tap in those states does nothing.
 */
internal val ButtonState.mainButtonAction: (() -> Unit)?
    get() = when (this) {
        is ButtonState.HiddenButton -> null
        is ButtonState.LoadingButton -> null
        is ButtonState.DoneButton -> null
        is ButtonState.AddCard -> if (isEnabled) {
            action
        } else {
            null
        }
        is ButtonState.DateFocused -> if (isEnabled) {
            action
        } else {
            null
        }
        is ButtonState.FlowToDetails -> action
    }

/**
 * Each field is shown in error only when its show flag is set and its status is Error. The card
 * number checks showValidationStatus, while expiry and CVV check needShowValidationStatus.
 */
internal fun CardInputView.highlightValidationErrors(
    details: CardInputDetails,
) {
    if (details.cardNumberField.showValidationStatus) {
        when (details.cardNumberField.validationStatus) {
            is CardBindingStatus.Error -> cardNumberInput.showError()
            is CardBindingStatus.NoError -> cardNumberInput.hideError()
        }
    } else {
        cardNumberInput.hideError()
    }

    if (details.expiryDateField.needShowValidationStatus) {
        when (details.expiryDateField.validationStatus) {
            is CardBindingStatus.Error -> cardExpirationDateInput.showError()
            is CardBindingStatus.NoError -> cardExpirationDateInput.hideError()
        }
    } else {
        cardExpirationDateInput.hideError()
    }

    if (details.cvvField.needShowValidationStatus) {
        when (details.cvvField.validationStatus) {
            is CardBindingStatus.Error -> cardCvvInput.showError()
            is CardBindingStatus.NoError -> cardCvvInput.hideError()
        }
    }
}

internal fun Fragment.resolveValidationErrorLabel(
    details: CardInputDetails,
): String? {
    // Fields are checked in the order number, expiry, then CVV, and the first one flagged with an
    // error wins. For example, if both number and CVV are in error, only the number's message is
    // shown.
    val error = when {
        details.cardNumberField.showValidationStatus
                && details.cardNumberField.validationStatus is CardBindingStatus.Error -> {
            details.cardNumberField.validationStatus
        }
        details.expiryDateField.needShowValidationStatus
                && details.expiryDateField.validationStatus is CardBindingStatus.Error -> {
            details.expiryDateField.validationStatus
        }
        details.cvvField.needShowValidationStatus
                && details.cvvField.validationStatus is CardBindingStatus.Error -> {
            details.cvvField.validationStatus
        }
        else -> null
    }

    // Returns null when no field is flagged with an error. Otherwise the message resource is
    // resolved through the fragment, which must be attached to a context for getString to succeed.
    return (error as? CardBindingStatus.Error)?.let { getString(it.errorMsgRes) }
}
