/*
 * Creates app-wide and main-thread coroutine scopes from the injected dispatchers. Each getter
 * builds a new scope with its own SupervisorJob on every call. Cancelling one returned scope
 * therefore leaves scopes from other calls running.
 */
package com.yandex.pay.core.utils.coroutines

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class DefaultCoroutineScopeProvider(private val dispatchers: CoroutineDispatchers) : CoroutineScopes {

    /**
     * Logs uncaught exceptions from app scope coroutines, so they do not reach the coroutines
     * library's default handling.
     */
    private class AppScopeExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("appScope", "exception: $exception")
        }
    }

    override fun getAppScope(): CoroutineScope =
        CoroutineScope(
            dispatchers.default + SupervisorJob() + AppScopeExceptionHandler(CoroutineExceptionHandler)
        )

    /**
     * This scope has no exception handler, so uncaught failures here go to the library's default
     * handling.
     */
    override fun getMainScope(): CoroutineScope =
        CoroutineScope(
            dispatchers.mainImmediate + SupervisorJob()
        )
}
