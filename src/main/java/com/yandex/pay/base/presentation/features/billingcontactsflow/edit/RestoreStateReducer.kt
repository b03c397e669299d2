/*
 * Puts back the state passed at construction and discards whatever the current state is when it
 * runs.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class RestoreStateReducer(private val state: EditContactUiState): (StateContext<EditContactUiState>) -> EditContactUiState{

    override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState = state
}
