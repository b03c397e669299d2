/*
 * Two-input form of a dispatched use case: execute runs run with both inputs on the given
 * dispatcher.
 */
package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class ParameterizedDispatchedUseCase<P1, P2, O>(
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun execute(input1: P1, input2: P2): O = withContext(dispatcher) { run(input1, input2) }

    protected abstract suspend fun run(input1: P1, input2: P2): O
}
