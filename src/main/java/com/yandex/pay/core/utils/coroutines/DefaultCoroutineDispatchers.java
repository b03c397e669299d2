package com.yandex.pay.core.utils.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Default implementation of [CoroutineDispatchers]
 * that uses the standard kotlinx dispatchers.
 */
public final class DefaultCoroutineDispatchers implements CoroutineDispatchers {

    /**
     * Main thread dispatcher.
     */
    private final CoroutineDispatcher mainDispatcher;

    /**
     * Immediate variant of the main thread dispatcher.
     */
    private final CoroutineDispatcher mainImmediateDispatcher;

    /**
     * Default dispatcher.
     */
    private final CoroutineDispatcher defaultDispatcher;

    /**
     * IO dispatcher.
     */
    private final CoroutineDispatcher ioDispatcher;

    {
        // All four dispatchers are resolved once, when the object is built. Every getter then
        // returns the same instance for the lifetime of this object, with no lookup per call.
        mainDispatcher = Dispatchers.getMain();
        mainImmediateDispatcher = Dispatchers.getMain().getImmediate();
        defaultDispatcher = Dispatchers.getDefault();
        ioDispatcher = Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getDefault() {
        return defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return ioDispatcher;
    }

    @Override
    public CoroutineDispatcher getMainImmediate() {
        return mainImmediateDispatcher;
    }
}
