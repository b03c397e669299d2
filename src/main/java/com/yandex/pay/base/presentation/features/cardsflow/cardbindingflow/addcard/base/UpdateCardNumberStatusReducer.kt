/*
 * Reducer that sets the step from the card number field's validation status. It also rebuilds the
 * save-card prompt so its second flag is true while isFirstCard is kept.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SaveCardPrompt
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

internal class UpdateCardNumberStatusReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        // Success status means ActiveStep; any other status falls back to IdleStep.
        val step = if (stateContext.state.addCardUiState.details.cardNumberField.validationStatus.isSuccess) {
            AddCardStep.ActiveStep
        } else {
            AddCardStep.IdleStep
        }
        viewModel.markNfcHintShown(stateContext)

        // SaveCardPrompt is built positionally: the first argument carries over isFirstCard from
        // the current userDetails and the second is fixed to true, whatever it held before.
        return viewModel.copyState(
            initialState = stateContext.state,
            newAddCardState = stateContext.state.addCardUiState.copy(
                step = step,
                userDetails = SaveCardPrompt(
                    stateContext.state.addCardUiState.userDetails.isFirstCard,
                    true,
                ),
            ),
        )
    }
}
