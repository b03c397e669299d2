/*
 * Returns a one-off snapshot of the default card by taking the first value from
 * DefaultCardFlowUseCase.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.mvi.usecases.DispatchedUseCase
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.firstOrNull

internal class GetDefaultCardUseCase(
    dispatchers: CoroutineDispatchers,
    private val defaultCardUseCase: DefaultCardFlowUseCase
) : DispatchedUseCase<Unit, UserCard?>(dispatchers.mainImmediate) {

    /**
     * That flow drops Empty states, so this suspends until a card arrives and returns null only if
     * the flow completes without emitting one.
     */
    override suspend fun run(params: Unit): UserCard? = defaultCardUseCase.execute().firstOrNull()
}
