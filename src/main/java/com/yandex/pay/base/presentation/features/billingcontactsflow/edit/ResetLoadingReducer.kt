/*
 * Marks the current state's savingState as Saved and copies every other field unchanged.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal object ResetLoadingReducer : (StateContext<EditContactUiState>) -> EditContactUiState {

    /**
     * Reads the live state at reduction time, so changes made by earlier reducers survive.
     */
    override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState {
        return stateContext.state.copy(
            savingState = EditContactUiState.SavingState.Saved
        )
    }
}
