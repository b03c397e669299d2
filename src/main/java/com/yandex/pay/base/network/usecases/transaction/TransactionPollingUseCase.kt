/*
 * Polls a transaction's status as a Flow of TransactionState on the IO dispatcher.
 * PayApi.checkTransaction gets a TransactionStatusPoller that wraps this flow's collector, so
 * states produced while polling are emitted through it. When the call fails, the failure is
 * reported to metrica and mapped to one error state, emitted last.
 */
package com.yandex.pay.base.network.usecases.transaction

import com.yandex.pay.base.core.models.transaction.TransactionException
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.usecases.network.transaction.TransactionStatusPoller
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TransactionPollingUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val api: PayApi,
    private val metrica: AbstractMetricaReporter
) : FlowDispatchedUseCase<TransactionId, TransactionState>(coroutineDispatchers.io) {

    /**
     * The flow is cold, so each collection starts a new polling run.
     */
    override fun run(params: TransactionId): Flow<TransactionState> {
        return flow {
            val pollingResult = api.checkTransaction(
                transactionId = params,
                flowEmitter = TransactionStatusPoller(this)
            )
            // A successful result adds nothing here, because the poller has already emitted the
            // states.
            pollingResult.exceptionOrNull()?.let { exception: Throwable ->
                metrica.reportException(exception, "Trx polling failed")
                // Network exceptions go through the shared transaction error mapper, and any other
                // throwable becomes UnknownException.
                val state = when (exception) {
                    is NetworkException -> transactionErrorMapNetworkThrowable(exception)
                    else -> TransactionState.Error(TransactionException.UnknownException(exception))
                }
                emit(state)
            }
        }
    }
}
