/*
 * A pure state function that returns a copy of the payment state with only the bottom-bar button
 * switched to ENABLED.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object EnableButtonReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val state = stateContext.state
        // Applying this to a state whose button is already ENABLED gives an equal state.
        return state.copy(
            bottomBarState = state.bottomBarState.copy(buttonState = BottomBarState.ButtonState.ENABLED),
        )
    }
}
