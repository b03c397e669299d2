/*
 * Sets a new phone on the contact-edit state and revalidates it, and skips the work when the phone
 * is unchanged.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.core.models.contacts.ValidationResult
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.BillingContactEditContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.reducer

internal class PhoneChangeEffect(private val phone: String, private val viewModel: ContactEditBaseViewModel) {

    /**
     * Runs inside an intent. It dispatches a reducer only if the phone differs from
     * viewModel.currentState.phone, so entering the same digits again triggers no reducer and no
     * validation.
     */
    suspend operator fun IntentScope<EditContactUiState, BillingContactEditContract>.invoke() {
        if (phone != viewModel.currentState.phone) {
            reducer(PhoneChangeReducer(viewModel, phone))
        }
    }

    /**
     * Applies the phone to the state present when the reducer runs, which can differ from the
     * currentState that the guard above checked.
     */
    private class PhoneChangeReducer(
        private val viewModel: ContactEditBaseViewModel,
        private val phone: String
    ) : (StateContext<EditContactUiState>) -> EditContactUiState {

        override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
            // The old phone error is reset to Valid before validate, so only a fresh check can
            // report one. A state of any other type throws ClassCastException.
            val newState = stateContext.state.copy(
                phone = phone,
                phoneValidation = ValidationResult.Valid
            )
            return viewModel.validate(newState)
        }
    }
}
