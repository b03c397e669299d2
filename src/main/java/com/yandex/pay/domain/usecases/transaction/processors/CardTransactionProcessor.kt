/*
 * Runs a card payment: it loads the default card and the order, creates a session binding, starts
 * the transaction, then polls its state. Every polled state is passed on to the caller's
 * collector. Error states are first enriched with order data and reported to metrica. Polling
 * stops at the first Initial state, after which a Success state built from the same order and card
 * is emitted; if the polled flow ends without one, nothing more is emitted. Failures in loading
 * data or in the two network calls are thrown from process rather than emitted.
 */
package com.yandex.pay.domain.usecases.transaction.processors

import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.base.core.models.transaction.TransactionParams
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.transaction.toRtmError
import com.yandex.pay.base.core.repositories.order.OrderUrlRepository
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cashback.CashbackAmountUseCase
import com.yandex.pay.base.core.usecases.network.sessionbinding.SessionBindingUseCase
import com.yandex.pay.base.core.usecases.network.transaction.TransactionAdapter
import com.yandex.pay.base.core.usecases.network.transaction.TransactionFetchUseCase
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.paymentsheet.PaymentSheetType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

/**
 * Процессор транзакци с карты
 */
internal class CardTransactionProcessor constructor(
    config: BaseConfig,
    getCashbackUseCase: CashbackAmountUseCase,
    private val currentDefaultCardUseCase: GetDefaultCardUseCase,
    private val orderByUrlDetailsRepository: OrderUrlRepository,
    private val sessionBindingUseCase: SessionBindingUseCase,
    private val startTrxUseCase: TransactionFetchUseCase,
    private val checkTrxUseCase: TransactionAdapter,
    private val metrica: AbstractMetricaReporter
) : BaseTransactionProcessor(config, getCashbackUseCase) {

    private val paymentMethod = PaymentSheetType.CARD

    /**
     * Выполнить транзакцию
     */
    suspend fun process(collector: FlowCollector<TransactionState>, params: Unit) {
        // requireNotNull throws IllegalArgumentException when there is no default card, before any
        // network call is made.
        val userCard = requireNotNull(currentDefaultCardUseCase.execute(Unit))
        val orderDetails = checkNotNull(orderByUrlDetailsRepository.getOrderByUrlDetails()) {
            NULL_DETAILS_ERROR_MESSAGE
        }
        // создаём привязку
        sessionBindingUseCase.execute(
            input = SessionBindingParams(
                checkoutOrderId = orderDetails.checkoutOrderId,
                paymentMethod = paymentMethod,
            )
        ).getOrThrow()
        // проводим транзакцию
        val transactionDetails = startTrxUseCase.execute(
            input = TransactionParams(
                checkoutOrderId = orderDetails.checkoutOrderId,
                cardId = userCard.id,
                browserData = browserData,
                challengeReturnPath = "",
                splitPlanConstructor = null,
                isCredlim = false,
            )
        ).getOrThrow()

        // onEach runs before the filter, so the caller receives every polled state, including the
        // Initial one that ends polling.
        val filteredStateFlow = FilteredStateFlow(
            baseFlow = checkTrxUseCase.execute(params = transactionDetails.transactionId)
                .onEach { transactionState ->
                    if (transactionState is TransactionState.Error) {
                        // splitPlan is null because this path starts the transaction without a
                        // split plan.
                        val errorState = getErrorState(
                            exception = transactionState.exception,
                            orderDetails = orderDetails,
                            userCard = userCard,
                            splitPlan = null
                        )
                        metrica.sendError(errorState.exception.toRtmError())
                        collector.emit(errorState)
                    } else {
                        collector.emit(transactionState)
                    }
                }
        )
        // проверяем транзакцию на результат
        val result = filteredStateFlow.firstOrNull()

        // Null means the polled flow completed with no Initial state, so no Success is emitted. An
        // Error seen earlier does not by itself stop polling.
        result ?: return

        val successState = getSuccessState(
            orderDetails,
            userCard,
            null
        )
        collector.emit(successState)
    }

    /**
     * Passes only Initial states downstream. Combined with firstOrNull, it makes the first Initial
     * state the result and cancels the polling flow.
     */
    class FilteredStateFlow(private val baseFlow: Flow<TransactionState>) :
        Flow<TransactionState> {
        class FilteringCollector(private val collector: FlowCollector<TransactionState>) :
            FlowCollector<TransactionState> {
            override suspend fun emit(state: TransactionState) {
                if (state is TransactionState.Initial) {
                    collector.emit(state)
                }
            }
        }

        /**
         * Each collection wraps the caller's collector, so baseFlow's other states are dropped at
         * the filter.
         */
        override suspend fun collect(collector: FlowCollector<TransactionState>) {
            baseFlow.collect(FilteringCollector(collector))
        }
    }
}
