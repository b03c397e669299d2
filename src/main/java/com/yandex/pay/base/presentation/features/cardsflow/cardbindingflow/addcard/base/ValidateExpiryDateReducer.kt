/*
 * Reducer that swaps in a new expiry date field built from the supplied date and flag, switches to
 * ActiveStep and picks a button state. The field's display flag comes from the validation facade's
 * non-empty check on the date. Its status comes from toErrorState, given showValidationResult and
 * the wrong-expiry string resource.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.strings.R

internal class ValidateExpiryDateReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
    private val expiryDate: ExpiryDateState,
    private val showValidationResult: Boolean,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        val addCardState = stateContext.state.addCardUiState
        val newExpiryDateField = ExpiryDateField(
            expiryDate = expiryDate,
            needShowValidationStatus = viewModel.validationFacade.validateExpiryNonEmpty(expiryDate),
            validationStatus = viewModel.toErrorState(showValidationResult, R.string.ypay_addcard_input_expirydate_wrong),
        )

        val newDetails = addCardState.details.copy(expiryDateField = newExpiryDateField)

        return viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = addCardState.copy(
                details = newDetails,
                step = AddCardStep.ActiveStep,
                // Validity is checked against the details as they were before this update.
                buttonState = when {
                    // The all-fields check takes showValidationResult as the expiry verdict in
                    // place of the stored field, and a pass gives an enabled AddCard button with
                    // NoOpCheckAction.
                    viewModel.allFieldsAreValid(
                        details = addCardState.details,
                        expiryDateValid = showValidationResult,
                    ) -> ButtonState.AddCard(isEnabled = true, action = NoOpCheckAction)
                    // If the check fails with showValidationResult false, the button becomes a
                    // disabled DateFocused. If it fails with showValidationResult true, for
                    // example because the CVV is invalid, the previous buttonState is kept
                    // unchanged.
                    !showValidationResult -> ButtonState.DateFocused(
                        isEnabled = false,
                        action = null,
                    )

                    else -> addCardState.buttonState
                },
            ),
        )
    }
}
