/*
 * Marks the bottom bar button as ERROR. The web view, the button text and the rest of the state
 * keep their current values.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object ErrorBottomBarReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        return state.copy(
            bottomBarState = state.bottomBarState.copy(
                buttonState = BottomBarState.ButtonState.ERROR
            )
        )
    }
}
