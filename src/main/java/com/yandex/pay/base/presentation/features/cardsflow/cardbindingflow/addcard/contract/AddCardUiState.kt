package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.presentation.views.cardbinding.contract.CardBindingStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState
import com.yandex.pay.core.strings.YpayStringIds

/**
 * Data class representing the UI state of the AddCard bottom sheet.
 */
internal data class AddCardUiState(
    val step: AddCardStep,
    /**
     * Action button state.
     */
    val buttonState: ButtonState,
    /**
     * Bank card number and fields validity.
     */
    val details: CardInputDetails,
    /**
     * User input to be stored for future checkouts.
     */
    val userDetails: SaveCardPrompt,
    /**
     * Card scanner availability
     */
    val cardInputOptionsState: CardInputOptionsState
) {

    /**
     * Starting state: the three fields are empty and invalid, and each already has its "wrong
     * input" error status. The button is hidden, the card scanner is marked unavailable,
     * isFirstCard starts false and the NFC hint counts as shown. Because the errors are present from
     * the start, the empty state cannot be told apart from invalid input by status alone.
     */
    public companion object UiStateFactory {

        /**
         * Empty UI state.
         */
        public val empty: AddCardUiState = AddCardUiState(
            step = AddCardStep.IdleStep,
            buttonState = ButtonState.HiddenButton,
            details = CardInputDetails(
                cardNumberField = CardNumberField(
                    CardNumber(""),
                    showValidationStatus = false,
                    validationStatus = CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_number_wrong),
                ),
                expiryDateField = ExpiryDateField(
                    ExpiryDateState.Empty.INSTANCE,
                    needShowValidationStatus = false,
                    validationStatus = CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_expirydate_wrong)
                ),
                cvvField = CvvField(
                    Cvv(""),
                    needShowValidationStatus = false,
                    validationStatus = CardBindingStatus.Error(YpayStringIds.ypay_addcard_input_cvv_wrong),
                ),
                0
            ),
            userDetails = SaveCardPrompt(false, true),
            cardInputOptionsState = CardInputOptionsState(false)
        )
    }

}
