/*
 * Stateless reducer that sets the bottom bar's hasConnections to true and copies all other state
 * as is; ConnectivityCollector applies it when the state is Unknown.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object EnableBottomBarReducer : (StateContext<PaymentUiState>) -> PaymentUiState {
    override fun invoke(context: StateContext<PaymentUiState>) =
        context.state.copy(
            bottomBarState = context.state.bottomBarState.copy(hasConnections = true)
        )
}
