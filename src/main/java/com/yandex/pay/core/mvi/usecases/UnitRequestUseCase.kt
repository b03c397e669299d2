/*
 * Request-response pipeline for calls without input: the request step does nothing, so subclasses
 * supply only a parameterless request and the response mapping.
 */
package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

internal abstract class UnitRequestUseCase<RS, O : Any>(
    dispatchers: CoroutineDispatchers,
) : RequestResponseUseCase<Unit, Unit, RS, O>(dispatchers) {

    override fun transformRequest(params: Unit) {
        // A Unit request needs no transformation
    }

    override suspend fun performRequest(params: Unit): Result<RS> {
        return performRequest()
    }

    protected abstract suspend fun performRequest(): Result<RS>
}
