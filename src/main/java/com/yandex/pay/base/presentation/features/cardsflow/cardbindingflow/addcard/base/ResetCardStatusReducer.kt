package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * Returns the form to the active step and recomputes the button from the current details.
 * Everything else in the UI state is carried over unchanged.
 */
internal class ResetCardStatusReducer(
    private val viewModel: AddCardBaseViewModel,
) : (StateContext<AddCardBaseState>) -> AddCardBaseState {

    override fun invoke(stateContext: StateContext<AddCardBaseState>): AddCardBaseState {
        val addCardState = stateContext.state.addCardUiState

        return viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = addCardState.copy(
                step = AddCardStep.ActiveStep,
                buttonState = if (
                    viewModel.allFieldsAreValid(
                        details = addCardState.details,
                    )
                ) {
                    // The button is enabled when every field is valid, but clicking it does
                    // nothing.
                    ButtonState.AddCard(enabled = true, onClicked = NoOpDismissAction)
                } else {
                    ButtonState.LoadingButton
                },
            ),
        )
    }
}
