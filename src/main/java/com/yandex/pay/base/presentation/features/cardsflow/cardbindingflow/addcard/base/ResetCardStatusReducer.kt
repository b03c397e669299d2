/*
 * Reducer that returns the add-card screen to ActiveStep and recomputes only the button from the
 * current card details, which are left as they are.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class ResetCardStatusReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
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
                    // When the view model reports every field valid, the button becomes an enabled
                    // AddCard with NoOpDismissAction as its action.
                    ButtonState.AddCard(isEnabled = true, action = NoOpDismissAction)
                } else {
                    // Any detail that fails the view model's check gives LoadingButton.
                    ButtonState.LoadingButton
                },
            ),
        )
    }
}
