/*
 * Replaces only the web view state with a loaded one that carries the url and cookie given to the
 * constructor. Each page therefore needs its own instance, and the bottom bar and content are left
 * unchanged.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.payment.contract.WebViewState

internal class LoadedWebViewReducer(
    private val url: String,
    private val cookie: String,
) : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        val state = context.state
        return state.copy(
            webViewState = WebViewState.LoadedWebViewState(
                url = url,
                cookie = cookie,
            )
        )
    }
}
