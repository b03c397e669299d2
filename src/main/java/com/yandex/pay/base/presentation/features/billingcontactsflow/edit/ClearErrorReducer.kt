/*
 * Moves the current state's savingState to Idle and keeps every other field as it is.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal object ClearErrorReducer : (StateContext<EditContactUiState>) -> EditContactUiState {

    /**
     * Reads the state at reduction time, so changes made by earlier reducers are kept.
     */
    override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
        return stateContext.state.copy(
            savingState = EditContactUiState.SavingState.Idle,
        )
    }
}
