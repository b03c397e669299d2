/*
 * Wraps a request-response use case as a suspend use case, returning its Result unchanged.
 */
package com.yandex.pay.core.mvi.usecases

internal abstract class BackendUseCaseAdapter<I, O : Any>(
    private val backendUseCase: RequestResponseUseCase<I, *, *, O>,
) : SuspendUseCase<I, Result<O>> {

    override suspend fun execute(input: I) = backendUseCase.execute(input)
}
