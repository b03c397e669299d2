package com.yandex.pay.core.mvi.usecases

import kotlinx.coroutines.flow.Flow

/**
 * Turns an input into a flow of outputs.
 */
public interface FlowUseCase<I, O> {
    public fun execute(input: I): Flow<O>
}
