/*
 * Reducer that moves the screen into the USER_INPUT lock step and always sets an enabled AddCard
 * button carrying NoOpCancelAction.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardLockState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class UnlockUserInputReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        // Field validity is not consulted here, so the button is enabled whatever the details
        // hold; only step and buttonState change, everything else is copied.
        return viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = stateContext.state.addCardUiState.copy(
                step = AddCardStep.StateStep(AddCardLockState.USER_INPUT),
                buttonState = ButtonState.AddCard(
                    isEnabled = true,
                    action = NoOpCancelAction,
                ),
            ),
        )
    }
}
