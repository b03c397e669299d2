/*
 * Exposes a Store with the same state and side-effect types.
 */
package com.yandex.pay.core.mvi.components

public interface StoreProvider<STATE : Any, SIDE_EFFECT : Any> {
    public val store: Store<STATE, SIDE_EFFECT>
}
