package com.yandex.pay.core.utils.coroutines;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the coroutine scopes used by the library.
 */
public interface CoroutineScopes {
    /**
     * Application-wide coroutine scope.
     */
    CoroutineScope getAppScope();

    /**
     * Coroutine scope bound to the android main thread.
     */
    CoroutineScope getMainScope();
}
