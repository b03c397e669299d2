/*
 * Rebuilds the state from a snapshot taken at construction, with savingState set to Idle, and runs
 * it through viewModel.validate.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class CompleteLoadingReducer(
    private val viewModel: ContactEditBaseViewModel,
    private val state: EditContactUiState
): (StateContext<EditContactUiState>) -> EditContactUiState {

    /**
     * stateContext is ignored, so any change made to the state after this reducer was built is
     * dropped.
     */
    override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
        return viewModel.validate(
            state.copy(
                savingState = EditContactUiState.SavingState.Idle
            )
        )
    }
}
