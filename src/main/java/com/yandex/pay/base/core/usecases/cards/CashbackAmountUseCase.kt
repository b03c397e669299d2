/*
 * Exposes the cashback repository state as an integer amount, on the io dispatcher, by wrapping
 * the repository's state flow in a flow that converts each value as it is collected.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashbackAmountUseCase(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository,
) : FlowDispatchedUseCase<Unit, Int?>(dispatchers.io) {

    // Maps the cashback state to its total amount truncated to an integer.
    private class CashbackAmountFlow(private val flow: Flow<Cashback?>) : Flow<Int?> {

        private class CashbackAmountFlowCollector constructor(
            private val collector: FlowCollector<Int?>
        ) : FlowCollector<Cashback?> {
            override suspend fun emit(value: Cashback?) {
                // A null cashback, a null total or text that does not parse as a number all emit
                // null; "12.9" parses to 12.9, and toInt truncates it to 12.
                collector.emit(value?.totalCashbackAmount?.toDoubleOrNull()?.toInt())
            }
        }

        override suspend fun collect(collector: FlowCollector<Int?>) =
            flow.collect(CashbackAmountFlowCollector(collector))
    }

    override fun run(params: Unit): Flow<Int?> =
        CashbackAmountFlow(flow = cashbackRepository.stateFlow)
}
