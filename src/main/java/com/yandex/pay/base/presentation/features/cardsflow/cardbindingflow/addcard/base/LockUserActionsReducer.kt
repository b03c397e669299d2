/*
 * Reducer that puts the add-card screen into the LOCK_USER_ACTIONS step and chooses the button
 * from the 3DS result passed in at construction.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardLockState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.ButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class LockUserActionsReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
    private val result: ThreeDSResult,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        val addCardState = stateContext.state.addCardUiState

        // Only ThreeDSResult.Success yields a disabled AddCard button with a null action; every
        // other result type falls to the else branch and shows DoneButton. Every other UI state
        // field is copied from the incoming state unchanged.
        return viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = addCardState.copy(
                step = AddCardStep.StateStep(AddCardLockState.LOCK_USER_ACTIONS),
                buttonState = when (result) {
                    is ThreeDSResult.Success -> ButtonState.AddCard(isEnabled = false, action = null)
                    else -> ButtonState.DoneButton
                },
            ),
        )
    }
}
