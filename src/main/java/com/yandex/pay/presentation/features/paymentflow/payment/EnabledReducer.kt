/*
 * Returns the payment screen to its ready state by emptying the web view and setting the button to
 * ENABLED. The button text is chosen from the split view in the content state.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal object EnabledReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        return state.copy(
            webViewState = WebViewState.EmptyWebViewState,
            bottomBarState = state.bottomBarState.copy(
                buttonState = BottomBarState.ButtonState.ENABLED,
                buttonClickText = state.contentState.splitViewState?.let {
                    // An enabled split view gives CHECKOUT. A disabled split view gives PAY, and
                    // so does a missing one, through the elvis fallback.
                    if (it.isEnabled) {
                        BottomBarState.ButtonClickText.CHECKOUT
                    } else {
                        BottomBarState.ButtonClickText.PAY
                    }
                } ?: BottomBarState.ButtonClickText.PAY
            )
        )
    }
}
