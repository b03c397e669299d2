/*
 * Wraps the subclass's flow with flowOn, so upstream work runs on the given dispatcher while
 * collection stays on the collector's.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal abstract class FlowDispatchedUseCase<I, O>(private val dispatcher: CoroutineDispatcher) : FlowUseCase<I, O> {

    override fun execute(input: I): Flow<O> = run(input).flowOn(dispatcher)

    protected abstract fun run(input: I): Flow<O>
}
