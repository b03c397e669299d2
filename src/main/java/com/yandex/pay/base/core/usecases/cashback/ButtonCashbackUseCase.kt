/*
 * Exposes the repository's button cashback results as a use case whose flow runs on the IO
 * dispatcher, dropping consecutive equal emissions so collectors only see changes.
 */
package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.ButtonCashbackFlowProvider
import com.yandex.pay.core.mvi.usecases.FlowDispatchedUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ButtonCashbackUseCase(
    dispatchers: CoroutineDispatchers,
    private val buttonCashbackRepository: ButtonCashbackFlowProvider
) : FlowDispatchedUseCase<Unit, Result<ButtonCashback>>(dispatchers.io) {

    /**
     * Errors travel inside the Result elements rather than as thrown exceptions.
     */
    override fun run(params: Unit) = buttonCashbackRepository.buttonCashbackFlow.distinctUntilChanged()
}
