/*
 * Adapts the view model's markNfcHintShown into a reducer, so the new state is whatever that
 * method returns for the given context.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

internal class DelegateReducer<S : AddCardBaseState>(
    private val viewModel: AddCardBaseViewModel<S>,
) : (StateContext<S>) -> S {

    override fun invoke(stateContext: StateContext<S>): S {
        return viewModel.markNfcHintShown(stateContext)
    }
}
