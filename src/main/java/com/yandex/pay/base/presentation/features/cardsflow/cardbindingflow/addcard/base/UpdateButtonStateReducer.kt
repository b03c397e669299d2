/*
 * Reducer that sets ActiveStep and derives the button state from the current details. The when
 * branches are checked in order, and the first match wins.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

internal class UpdateButtonStateReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        val addCardState = stateContext.state.addCardUiState

        return viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = addCardState.copy(
                step = AddCardStep.ActiveStep,
                buttonState = when {
                    // All fields valid according to the view model gives an enabled AddCard button
                    // with NoOpAddCardAction.
                    viewModel.allFieldsAreValid(
                        details = addCardState.details,
                    ) -> ButtonState.AddCard(isEnabled = true, action = NoOpAddCardAction)
                    // A successful expiry status with a CVV status that is not success gives an
                    // enabled DateFocused button, whose action dispatches the expiry-focus intent
                    // through DispatchExpiryFocusIntent. Every other mix, for example an expiry
                    // that is not success, falls to a disabled DateFocused with no action.
                    addCardState.details.expiryDateField.validationStatus.isSuccess &&
                        !addCardState.details.cvvField.validationStatus.isSuccess -> ButtonState.DateFocused(
                        isEnabled = true,
                        action = DispatchExpiryFocusIntent(viewModel),
                    )

                    else -> ButtonState.DateFocused(
                        isEnabled = false,
                        action = null,
                    )
                },
            ),
        )
    }
}
