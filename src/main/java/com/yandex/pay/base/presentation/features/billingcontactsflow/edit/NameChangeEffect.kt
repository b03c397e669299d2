/*
 * Sets a new name on the contact-edit state and revalidates it, and skips the work when the name
 * is unchanged.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.reducer

internal class NameChangeEffect(private val name: String, private val viewModel: ContactEditBaseViewModel) {

    /**
     * The guard compares with viewModel.currentState.name. An equal name, such as "Ann" after
     * "Ann", dispatches no reducer and no validation.
     */
    suspend operator fun IntentScope<EditContactUiState, BillingContactEditContract>.invoke() {
        if (name != viewModel.currentState.name) {
            reducer(NameChangeReducer(viewModel, name))
        }
    }

    /**
     * Copies the name into the state present when the reducer runs, which can differ from the
     * currentState that the guard read.
     */
    private class NameChangeReducer(
        private val viewModel: ContactEditBaseViewModel,
        private val name: String
    ) : (StateContext<EditContactUiState>) -> EditContactUiState {

        override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
            // No validation field is reset before validate, unlike email and phone. A state that
            // isn't EditContactUiState throws ClassCastException.
            val newState = stateContext.state.copy(
                name = name,
            )
            return viewModel.validate(newState)
        }
    }
}
