package com.yandex.pay.core.mvi.usecases

/**
 * A suspending call from an input to an output.
 */
public interface SuspendUseCase<I, O> {
    public suspend fun execute(input: I): O
}
