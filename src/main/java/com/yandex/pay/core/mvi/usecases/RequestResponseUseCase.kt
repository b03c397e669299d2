/*
 * Runs a three-step pipeline on the io dispatcher: transform the input into a request, perform the
 * request, then map a successful response to the output.
 */
package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.text.ParseException

internal abstract class RequestResponseUseCase<I, RQ, RS, O : Any>(
    dispatchers: CoroutineDispatchers,
) : DispatchedUseCase<I, Result<O>>(dispatchers.io) {

    override suspend fun run(input: I): Result<O> {
        return try {
            val requestResult = performRequest(transformRequest(input))
            requestResult.map { transformResponse(it) }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    protected abstract fun transformRequest(params: I): RQ
    protected abstract suspend fun performRequest(params: RQ): Result<RS>

    @Throws(ParseException::class)
    protected abstract fun transformResponse(response: RS): O
}
