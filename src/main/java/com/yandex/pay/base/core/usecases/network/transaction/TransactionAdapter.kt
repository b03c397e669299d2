package com.yandex.pay.base.core.usecases.network.transaction

import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.network.models.transaction.TransactionId
import kotlinx.coroutines.flow.Flow

/**
 * Adapt [FlowDispatchedUseCase] to [FlowUseCase]
 */
internal class TransactionAdapter(
    private val actualUseCase: FlowDispatchedUseCase
) : FlowUseCase {

    /**
     * A null params or one that is not a TransactionId throws here, before the wrapped use case is
     * called.
     */
    override fun execute(params: Any?): Flow<*> {
        return execute(params = params as TransactionId)
    }

    fun execute(params: TransactionId): Flow<*> {
        return actualUseCase.execute(
            params = params
        )
    }
}
