/*
 * A pure state function that returns a copy of the payment state whose bottom-bar button is
 * LOADING, with every other field kept.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object SetLoadingStateReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val state = stateContext.state
        // It is the counterpart of EnableButtonReducer, and the two differ only in the button
        // state they write.
        return state.copy(
            bottomBarState = state.bottomBarState.copy(buttonState = BottomBarState.ButtonState.LOADING),
        )
    }
}
