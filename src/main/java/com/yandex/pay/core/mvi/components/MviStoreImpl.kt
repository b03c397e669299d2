/*
 * Holds a state flow and a side-effect channel, and runs queued intent lambdas against them. Each
 * intent goes onto an unbounded channel. A loop started at construction reads the channel in order
 * and launches each intent in its own coroutine of the parent scope. As a result, intents start in
 * submission order but may run concurrently. Intents change state only through the processor's
 * reduce and postSideEffect.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class MviStoreImpl<S : Any, SE : Any>(
    initialState: S,
    parentScope: CoroutineScope,
    private val config: IntentScopes,
) : Store<S, SE> {

    private val scope = parentScope + config.intentDispatcher
    private val state = MutableStateFlow(initialState)
    /**
     * This channel has no buffer, so postSideEffect suspends the intent until a collector of
     * sideEffectFlow receives the value.
     */
    private val sideEffectChannel = Channel<SE>()
    private val intentChannel = Channel<suspend StoreContext<S, SE>.() -> Unit>(Channel.UNLIMITED)

    @PublishedApi
    internal val processor: StoreContext<S, SE> = StoreContext(
        reduce = { transform -> state.update(transform) },
        postSideEffect = { sideEffect -> sideEffectChannel.send(sideEffect) },
    )

    init {
        // Each queued intent runs in its own coroutine of the parent scope
        scope.launch {
            for (intentAction in intentChannel) {
                parentScope.launch { intentAction(processor) }
            }
        }
    }

    override val stateFlow: StateFlow<S> = state.asStateFlow()
    override val sideEffectFlow: Flow<SE> = sideEffectChannel.receiveAsFlow()
    override fun intent(intent: suspend StoreContext<S, SE>.() -> Unit) {
        val canSendSync = intentChannel.trySend(intent).isSuccess
        if (!canSendSync) {
            config.sendIntentScope.launch {
                intentChannel.send(intent)
            }
        }
    }
}
