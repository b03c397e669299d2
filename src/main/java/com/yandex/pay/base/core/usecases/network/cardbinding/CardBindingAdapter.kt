/*
 * Exposes a dispatched flow use case from purchase token to 3-DS result through the plain flow use
 * case interface, forwarding each call unchanged.
 */
package com.yandex.pay.base.core.usecases.network.cardbinding

import com.yandex.pay.base.core.models.cards.ThreeDSResult
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.mvi.usecases.FlowUseCase
import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.coroutines.flow.Flow

/**
 * Adapt [FlowDispatchedUseCase] to [FlowUseCase].
 */
internal class CardBindingAdapter(
    private val actualUseCase: FlowDispatchedUseCase<PurchaseToken, ThreeDSResult>
) : FlowUseCase<PurchaseToken, ThreeDSResult> {

    /**
     * Returns the wrapped flow as is, so its dispatching and emissions stay those of the wrapped
     * use case.
     */
    override fun execute(params: PurchaseToken): Flow<ThreeDSResult> {
        return actualUseCase.execute(
            input = params
        )
    }
}
