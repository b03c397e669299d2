/*
 * Forwards each TransactionState to presenter.onTransactionEvent, running the call inside
 * presenter.intent rather than calling it directly.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.core.mvi.components.intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards transaction state into presenter logic.
 */
internal class TransactionCollector(
    private val presenter: PaymentFlowPresenter,
) : FlowCollector<TransactionState> {

    override suspend fun emit(value: TransactionState) {
        presenter.intent {
            presenter.onTransactionEvent(value)
        }
    }
}
