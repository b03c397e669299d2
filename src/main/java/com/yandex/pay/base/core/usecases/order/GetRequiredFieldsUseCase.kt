/*
 * Reads one RequiredFields snapshot by taking the first value from GetRequiredFieldsFlowUseCase,
 * on the default dispatcher.
 */
package com.yandex.pay.base.core.usecases.order

import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.first

internal class GetRequiredFieldsUseCase(
    dispatchers: CoroutineDispatchers,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
) : DispatchedUseCase<Unit, RequiredFields>(dispatchers.default) {

    /**
     * first() suspends until the flow emits, then cancels collection after that single value.
     */
    override suspend fun run(params: Unit): RequiredFields = getRequiredFieldsFlowUseCase.execute().first()
}
