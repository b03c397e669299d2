/*
 * A reducer that yields the state given to its constructor every time. The current state in
 * stateContext is never read.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class ReplaceStateReducer(private val state: EditContactUiState ): (StateContext<EditContactUiState>) -> EditContactUiState{

    override fun invoke(stateContext: StateContext<EditContactUiState>): EditContactUiState = state
}
