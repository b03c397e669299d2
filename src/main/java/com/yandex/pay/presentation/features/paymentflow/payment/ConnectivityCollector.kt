package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.connectivity.NetworkConnection.NetworkState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectivityCollector(
    private val intentScope: IntentScope,
    private val presenter: PaymentFlowPresenter
) : FlowCollector<NetworkState> {

    override suspend fun emit(value: NetworkState) {
        // Connected does not set the flag directly. NetworkAvailableReducer reads the live
        // availability.
        if (value == NetworkState.Connected) {
            reducer(intentScope, NetworkAvailableReducer(presenter))
        } else if (value == NetworkState.Disconnected) {
            reducer(intentScope, EnableBottomBarReducer)
        } else if (value == NetworkState.Unknown) {
            reducer(intentScope, DisableBottomBarReducer)
        }
    }
}
