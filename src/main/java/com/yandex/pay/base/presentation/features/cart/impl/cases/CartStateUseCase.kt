/*
 * Exposes the cart repository's state flow as a parameterless use case bound to the main immediate
 * dispatcher; emitted values are nullable cart info.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases

import com.yandex.pay.base.presentation.features.cart.api.repository.CartRepository
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow

internal class CartStateUseCase(
    dispatcher: CoroutineDispatchers,
    private val cartInfoRepository: CartRepository,
) :
    FlowDispatchedUseCase<Unit, CartInfo?>(dispatcher.mainImmediate) {
    /**
     * Returns the repository's flow as is, with no mapping or filtering.
     */
    override fun run(params: Unit): Flow<CartInfo?> {
        return cartInfoRepository.stateFlow
    }
}
