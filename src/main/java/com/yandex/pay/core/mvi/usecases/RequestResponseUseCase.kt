package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import java.text.ParseException

internal abstract class RequestResponseUseCase<I, O : Any>(
    dispatchers: CoroutineDispatchers,
) : DispatchedUseCase<I, Result<O>>(dispatchers.io) {

    override suspend fun run(input: I): Result<O> {
        // Exceptions from any step, including ParseException from transformResponse, become
        // Result.failure instead of propagating.
        return try {
            val requestResult = performRequest(transformRequest(input))
            // A failed request result passes through without calling transformResponse.
            requestResult.map { transformResponse(it) }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    protected abstract fun transformRequest(params: I): Any
    protected abstract suspend fun performRequest(params: Any): Result<Any>

    @Throws(ParseException::class)
    protected abstract fun transformResponse(response: Any): O
}
