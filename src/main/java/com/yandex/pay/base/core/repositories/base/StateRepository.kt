/*
 * Holds one state value in a flow: readers collect stateFlow, and writers change it only through
 * reduce, so both see the same state.
 */
package com.yandex.pay.base.core.repositories.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class StateRepository<S>(initialState: S) {
    private val state: MutableStateFlow<S> = MutableStateFlow(initialState)

    val stateFlow: StateFlow<S> = state.asStateFlow()

    /** Atomically replaces the current state with the result of [reducer]. */
    fun reduce(reducer: (S) -> S) {
        // update runs a compare-and-set loop and reruns the reducer if another thread wrote first,
        // so a reducer may run more than once and needs to be free of side effects.
        state.update(reducer)
    }
}
