package com.yandex.pay.core.mvi.components

/**
 * Context that provides an ability to change state and post a side effect.
 * Context can be obtained in the scope of [store] `intent` block
 *
 * @property reduce function that applies a reducer to the current state
 * @property postSideEffect function that posts a side effect
 */
class StoreContext<STATE : Any, SIDE_EFFECT : Any> internal constructor(
    val reduce: suspend ((STATE) -> STATE) -> Unit,
    val postSideEffect: suspend (SIDE_EFFECT) -> Unit
)
