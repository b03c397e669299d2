/*
 * Sets the bottom bar's hasConnections from the presenter's network connection check. The value is
 * read when the reducer runs, not taken from the emitted state, and ConnectivityCollector applies
 * this reducer on Connected.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class NetworkAvailableReducer(private val presenter: PaymentFlowPresenter) :
    (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>) =
        context.state.copy(
            bottomBarState = context.state.bottomBarState.copy(
                hasConnections = presenter.networkConnection.isNetworkAvailable()
            )
        )
}
