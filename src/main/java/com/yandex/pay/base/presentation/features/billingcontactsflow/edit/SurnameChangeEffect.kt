/*
 * Sets a new surname on the contact-edit state and revalidates it, and skips the work when the
 * surname is unchanged.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.reducer

internal class SurnameChangeEffect(private val surname: String, private val viewModel: ContactEditBaseViewModel) {

    /**
     * The guard compares with viewModel.currentState.surname. An equal value, such as "Lee" after
     * "Lee", dispatches no reducer and no validation.
     */
    suspend operator fun IntentScope<EditContactUiState, BillingContactEditContract>.invoke() {
        if (surname != viewModel.currentState.surname) {
            reducer(SurnameChangeReducer(viewModel, surname))
        }
    }

    /**
     * Copies the surname into the state present when the reducer runs, which can differ from the
     * currentState that the guard read.
     */
    private class SurnameChangeReducer(
        private val viewModel: ContactEditBaseViewModel,
        private val surname: String
    ) : (StateContext<EditContactUiState>) -> EditContactUiState {

        override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
            // Only surname changes before validate. A state that isn't EditContactUiState throws
            // ClassCastException.
            val newState = stateContext.state.copy(
                surname = surname,
            )
            return viewModel.validate(newState)
        }
    }
}
