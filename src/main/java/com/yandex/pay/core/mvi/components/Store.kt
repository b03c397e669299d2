/*
 * Exposes state as a StateFlow and side effects as a Flow; intent takes a suspending block with a
 * StoreContext receiver.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

public interface Store<STATE : Any, SIDE_EFFECT : Any> {
    public val stateFlow: StateFlow<STATE>

    public val sideEffectFlow: Flow<SIDE_EFFECT>

    public fun intent(intent: suspend StoreContext<STATE, SIDE_EFFECT>.() -> Unit)
}
