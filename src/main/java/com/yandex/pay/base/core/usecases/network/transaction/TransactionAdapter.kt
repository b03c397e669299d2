/*
 * Exposes a dispatched flow use case from transaction id to transaction state through the plain
 * flow use case interface, forwarding each call unchanged.
 */
package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.network.models.transaction.TransactionId
import com.yandex.pay.base.core.models.transaction.TransactionState
import kotlinx.coroutines.flow.Flow

/**
 * Adapt [FlowDispatchedUseCase] to [FlowUseCase]
 */
internal class TransactionAdapter(
    private val actualUseCase: FlowDispatchedUseCase<TransactionId, TransactionState>
) : FlowUseCase<TransactionId, TransactionState> {

    /**
     * Returns the wrapped flow as is, so its dispatching, emissions and completion stay those of
     * the wrapped use case.
     */
    override fun execute(params: TransactionId): Flow<TransactionState> {
        return actualUseCase.execute(
            input = params
        )
    }
}
