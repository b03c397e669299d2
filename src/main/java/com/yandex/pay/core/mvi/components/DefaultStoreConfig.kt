package com.yandex.pay.core.mvi.components

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Store config that sends intents from the application scope
 * and executes them on the default dispatcher.
 */
internal class DefaultStoreConfig(
    coroutineScopes: CoroutineScopes,
    coroutineDispatchers: CoroutineDispatchers,
) : IntentScopes {

    /**
     * Intents are sent from the application scope rather than a screen scope, and their blocks run
     * on the default dispatcher instead of the main thread.
     */
    override val sendIntentScope: CoroutineScope = coroutineScopes.appScope

    override val intentDispatcher: CoroutineDispatcher = coroutineDispatchers.default
}
