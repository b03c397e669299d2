/*
 * Keeps the IO coroutine dispatcher for later use; the constructor also calls the Main,
 * immediate-Main, Default and Unconfined getters but keeps none of their results.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherProvider {

    public final CoroutineDispatcher ioDispatcher;

    public DispatcherProvider() {
        Dispatchers.getMain();
        Dispatchers.getMain().getImmediate();
        this.ioDispatcher = Dispatchers.getIO();
        Dispatchers.getDefault();
        Dispatchers.getUnconfined();
    }
}
