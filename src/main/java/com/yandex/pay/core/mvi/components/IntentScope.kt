/*
 * Wraps a store context as the receiver of intent blocks, where the reducer and sideEffect
 * extensions act on it.
 */
package com.yandex.pay.core.mvi.components

/**
 * Only this module can construct it, as the intent extension does.
 */
class IntentScope<STATE : Any, SIDE_EFFECT : Any> internal constructor(
    val storeContext: StoreContext<STATE, SIDE_EFFECT>
)
