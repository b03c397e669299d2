/*
 * Maps connection state changes from a flow onto reducers that set the bottom bar's
 * hasConnections.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.connectivity.NetworkConnection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityCollector(
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    private val presenter: PaymentFlowPresenter
) : FlowCollector<ConnectionState> {

    override suspend fun emit(value: ConnectionState) {
        // Connected does not set true directly: NetworkAvailableReducer asks the presenter's
        // network connection again when it runs. Disconnected sets false, and Unknown sets true as
        // well. Any other value leaves the state unchanged.
        if (value == ConnectionState.Connected) {
            intentScope.reducer(NetworkAvailableReducer(presenter))
        } else if (value == ConnectionState.Disconnected) {
            intentScope.reducer(DisableBottomBarReducer)
        } else if (value == ConnectionState.Unknown) {
            intentScope.reducer(EnableBottomBarReducer)
        }
    }
}
