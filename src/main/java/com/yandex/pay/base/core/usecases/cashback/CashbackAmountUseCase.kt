/*
 * Turns the repository's cashback state into a stream of whole-number amounts on the IO
 * dispatcher. A hand-written flow wraps the source, and on every collection each state passes
 * through a collector that converts it and forwards it downstream.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashbackAmountUseCase(
    dispatchers: CoroutineDispatchers,
    private val cashbackRepository: CashbackRepository
) : FlowDispatchedUseCase<Unit, Int>(dispatchers.io) {

    private class CashbackAmountFlow(
        private val source: Flow<Cashback?>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(AmountCollector(collector))
        }

        private class AmountCollector(
            private val downstream: FlowCollector<Int>,
        ) : FlowCollector<Cashback?> {
            override suspend fun emit(value: Cashback?) {
                // A null state, a missing amount or text that is not an integer all become 0;
                // "150" emits 150, "12.5" emits 0.
                val amount = value?.amount?.toIntOrNull() ?: 0
                downstream.emit(amount)
            }
        }
    }

    override fun run(params: Unit): Flow<Int> =
        CashbackAmountFlow(cashbackRepository.stateFlow)
}
