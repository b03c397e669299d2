/*
 * Clears the bottom bar's hasConnections flag and changes nothing else. handleFailure applies it
 * when the network is missing.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object ResetBottomBarReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        return state.copy(
            bottomBarState = state.bottomBarState.copy(
                hasConnections = false,
            )
        )
    }
}
