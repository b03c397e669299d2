/*
 * Supplies the coroutine scope for sending intents and the dispatcher for intents.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

public interface IntentScopes {
    public val sendIntentScope: CoroutineScope

    public val intentDispatcher: CoroutineDispatcher
}
