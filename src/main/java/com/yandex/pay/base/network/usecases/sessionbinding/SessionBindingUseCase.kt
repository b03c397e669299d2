/*
 * Binds a payment method to a checkout order through PayApi. The request type pairs the original
 * params with the SessionBindingRequest, so performRequest can still read the checkout order id,
 * which the body built from the payment method alone does not hold.
 */
package com.yandex.pay.base.network.usecases.sessionbinding

import com.yandex.pay.base.core.models.sessionbinding.SessionBindingParams
import com.yandex.pay.core.mvi.usecases.RequestResponseUseCase
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.models.SessionBindingRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal class SessionBindingUseCase(
    dispatchers: CoroutineDispatchers,
    private val api: PayApi,
) : RequestResponseUseCase<SessionBindingParams, Pair<SessionBindingParams, SessionBindingRequest>, Unit, Unit>(dispatchers) {

    override suspend fun performRequest(request: Pair<SessionBindingParams, SessionBindingRequest>): Result<Unit> {
        return api.bindSession(request.first.checkoutOrderId.value, request.second)
    }

    override fun transformRequest(params: SessionBindingParams): Pair<SessionBindingParams, SessionBindingRequest> {
        return Pair(params, SessionBindingRequest(params.paymentMethod))
    }

    /**
     * There is nothing to map, since both the response and the result are Unit.
     */
    override fun transformResponse(response: Unit) { }
}
