/*
 * Reducer that switches the add-card step to ActiveStep and queues EmitExpiryValidationEffect
 * before returning the same new state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent

internal class LockAndValidateExpiryReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        val addCardState = stateContext.state.addCardUiState

        val newState = viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = addCardState.copy(step = AddCardStep.ActiveStep),
        )

        // The effect is built from newState rather than stateContext.state, so it judges the
        // expiry field exactly as this reducer leaves it.
        viewModel.intent(EmitExpiryValidationEffect(newState))

        return newState
    }
}
