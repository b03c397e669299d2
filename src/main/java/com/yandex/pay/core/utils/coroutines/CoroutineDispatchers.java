package com.yandex.pay.core.utils.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the [CoroutineDispatcher]'s used by the library.
 */
public interface CoroutineDispatchers {
    /**
     * Returns the default [CoroutineDispatcher].
     */
    CoroutineDispatcher getDefault();

    /**
     * Returns the [CoroutineDispatcher] used for IO operations.
     */
    CoroutineDispatcher getIo();

    /**
     * Returns the [CoroutineDispatcher] that runs on the android main thread
     * and does not require switching the context if the thread is the same.
     */
    CoroutineDispatcher getMainImmediate();
}
