/*
 * Broadcasts card-refresh requests as Unit values on a shared flow that replays the latest one, so
 * a subscriber that arrives after a trigger still receives it.
 */
package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class CardsUpdateTrigger(
    private val coroutineScopes: CoroutineScopes,
) {

    /**
     * With replay 1 and DROP_OLDEST, a new trigger replaces a pending one instead of waiting for
     * buffer space.
     */
    private val updateTriggers = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val updateTriggersFlow: SharedFlow<Unit>
        get() = updateTriggers.asSharedFlow()

    fun triggerUpdate() {
        // Falls back to a suspending emit in the app scope when the buffer rejects the value.
        if (!updateTriggers.tryEmit(Unit)) {
            coroutineScopes.appScope.launch {
                updateTriggers.emit(Unit)
            }
        }
    }

    private companion object
}
