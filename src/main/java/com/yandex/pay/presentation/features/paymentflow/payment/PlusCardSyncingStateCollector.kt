/*
 * Forwards each card trust state emitted by a flow to the presenter's consumePlusCardSyncingState
 * and suspends the flow until that call returns.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.CardTrustState
import kotlinx.coroutines.flow.FlowCollector

internal class PlusCardSyncingStateCollector(
    private val presenter: PaymentFlowPresenter,
) : FlowCollector<CardTrustState> {

    override suspend fun emit(value: CardTrustState) =
        presenter.consumePlusCardSyncingState(value)
}
