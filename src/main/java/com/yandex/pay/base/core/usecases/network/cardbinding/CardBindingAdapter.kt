package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.coroutines.flow.Flow

/**
 * Adapt [FlowDispatchedUseCase] to [FlowUseCase].
 */
internal class CardBindingAdapter(
    private val actualUseCase: FlowDispatchedUseCase
) : FlowUseCase {

    /**
     * A null params or one that is not a PurchaseToken throws here, before the wrapped use case is
     * called.
     */
    override fun execute(params: Any?): Flow<*> {
        return execute(params = params as PurchaseToken)
    }

    fun execute(params: PurchaseToken): Flow<*> {
        return actualUseCase.execute(
            params = params
        )
    }
}
