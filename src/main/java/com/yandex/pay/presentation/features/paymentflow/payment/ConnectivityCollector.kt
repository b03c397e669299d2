package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.connectivity.NetworkConnection.NetworkState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityCollector(
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    private val presenter: PaymentFlowPresenter
) : FlowCollector<NetworkState> {

    override suspend fun emit(value: NetworkState) {
        // Connected does not set the flag directly. NetworkAvailableReducer reads the live
        // availability.
        if (value == NetworkState.Connected) {
            intentScope.reducer(NetworkAvailableReducer(presenter))
        } else if (value == NetworkState.Disconnected) {
            intentScope.reducer(EnableBottomBarReducer)
        } else if (value == NetworkState.Unknown) {
            intentScope.reducer(DisableBottomBarReducer)
        }
    }
}
