package com.yandex.pay.core.mvi.usecases;

import kotlin.coroutines.Continuation;

/**
 * This is the Java form of a suspending call, so the result may be the suspension marker rather
 * than a value.
 */
public interface SuspendUseCase {
    Object execute(Object input, Continuation<Object> continuation);
}
