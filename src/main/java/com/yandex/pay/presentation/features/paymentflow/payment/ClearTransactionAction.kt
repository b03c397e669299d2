/*
 * Resets the screen after a transaction by emptying the web view and setting the bottom bar button
 * to ENABLED. Unlike EnabledReducer, it leaves the button text and every other field as it was.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal object ClearTransactionAction : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        return state.copy(
            webViewState = WebViewState.EmptyWebViewState,
            bottomBarState = state.bottomBarState.copy(
                buttonState = BottomBarState.ButtonState.ENABLED,
            )
        )
    }
}
