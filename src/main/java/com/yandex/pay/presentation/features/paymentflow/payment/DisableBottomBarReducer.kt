/*
 * Stateless reducer that marks the bottom bar as having no connection and copies the rest of the
 * UI state unchanged; ConnectivityCollector applies it on Disconnected.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object DisableBottomBarReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>) =
        context.state.copy(
            bottomBarState = context.state.bottomBarState.copy(hasConnections = false)
        )
}
