/*
 * Puts the screen into the in-progress state of a payment: the web view is emptied, the button is
 * set to LOADING and its text becomes IN_PAYMENT.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal object LoadingReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        // Other bottom bar fields, such as the legal text and the plus view flag, keep their
        // values.
        return state.copy(
            webViewState = WebViewState.EmptyWebViewState,
            bottomBarState = state.bottomBarState.copy(
                buttonState = BottomBarState.ButtonState.LOADING,
                buttonClickText = BottomBarState.ButtonClickText.IN_PAYMENT,
            )
        )
    }
}
