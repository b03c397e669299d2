/*
 * Feeds each PaymentMethodsInfo emitted by a flow into the intent scope as a new CardListReducer.
 * Each emission gets its own reducer bound to that value, so every emission reapplies sorting,
 * metrics and card mapping to whatever state is current.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.core.mvi.components.IntentScope
import com.yandex.pay.core.mvi.components.reducer
import kotlinx.coroutines.flow.FlowCollector

internal class CardSetCollector(
    private val intentScope: IntentScope<PaymentUiState, PaymentSideEffect>,
    private val presenter: PaymentFlowPresenter
) : FlowCollector<PaymentMethodsInfo> {

    override suspend fun emit(value: PaymentMethodsInfo) {
        intentScope.reducer(CardListReducer(value, presenter))
    }
}
