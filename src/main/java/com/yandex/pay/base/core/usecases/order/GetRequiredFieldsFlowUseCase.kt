/*
 * Exposes the order repository's stateFlow of RequiredFields as a flow use case for observing
 * changes.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.order.OrderRepository
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow

internal class GetRequiredFieldsFlowUseCase(
    dispatchers: CoroutineDispatchers,
    private val requiredFieldsRepository: OrderRepository,
) : FlowDispatchedUseCase<Unit, RequiredFields>(dispatchers.default) {

    /**
     * The repository flow is returned as is; dispatchers.default is handed to the base class.
     */
    override fun run(params: Unit): Flow<RequiredFields> =
        requiredFieldsRepository.stateFlow
}
