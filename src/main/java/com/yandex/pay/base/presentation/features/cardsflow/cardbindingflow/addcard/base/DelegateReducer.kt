package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

/**
 * Adds nothing of its own. The resulting state is exactly what markNfcHintShown returns.
 */
internal class DelegateReducer(
    private val viewModel: AddCardBaseViewModel,
) : (StateContext<AddCardBaseState>) -> AddCardBaseState {

    override fun invoke(stateContext: StateContext<AddCardBaseState>): AddCardBaseState {
        return viewModel.markNfcHintShown(stateContext)
    }
}
