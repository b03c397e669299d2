/*
 * Switches to the given dispatcher, runs the subclass's run there, and returns its result to the
 * caller.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal abstract class DispatchedUseCase<I, O>(private val dispatcher: CoroutineDispatcher) : SuspendUseCase<I, O> {

    override suspend fun execute(input: I): O = withContext(dispatcher) { run(input) }

    protected abstract suspend fun run(input: I): O
}
