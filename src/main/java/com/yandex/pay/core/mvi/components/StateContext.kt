package com.yandex.pay.core.mvi.components

/**
 * Context provides a state so the user can compute a new state
 * based on the current one.
 *
 * @param state current state
 */
data class StateContext<STATE : Any> internal constructor(
    val state: STATE
)
