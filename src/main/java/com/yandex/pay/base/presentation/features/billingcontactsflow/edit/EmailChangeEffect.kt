/*
 * Sets a new email on the contact-edit state and revalidates it, and skips the work when the email
 * is unchanged.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.reducer

internal class EmailChangeEffect(private val email: String, private val viewModel: ContactEditBaseViewModel) {

    suspend operator fun IntentScope<EditContactUiState, BillingContactEditContract>.invoke() {
        if (email != viewModel.currentState.email) {
            reducer(EmailChangeReducer(viewModel, email))
        }
    }

    /**
     * Applies the email to the state present when the reducer runs, which can differ from the
     * currentState that the guard above checked.
     */
    private class EmailChangeReducer(
        private val viewModel: ContactEditBaseViewModel,
        private val email: String
    ) : (StateContext<EditContactUiState>) -> EditContactUiState {

        override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
            // The old email error is reset to Valid before validate, so only a fresh check can
            // report one. A state of any other type throws ClassCastException.
            val newState = stateContext.state.copy(
                email = email,
                emailValidation = ValidationResult.Valid
            )
            return viewModel.validate(newState)
        }
    }
}
