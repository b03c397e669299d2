/*
 * A pure state function that replaces the content's plus card with the loading placeholder from
 * PlusCardInfo and leaves the bottom bar and all other content as they were.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal object LoadingPlusCardReducer : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(stateContext: StateContext<PaymentUiState>): PaymentUiState {
        val state = stateContext.state
        // This overwrites whatever plus card was there, including a null one.
        return state.copy(
            contentState = state.contentState.copy(
                plusCard = PlusCardInfo.createLoadingStatePlusCard()
            ),
        )
    }
}
