package com.yandex.pay.core.mvi.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates [Store]. Bind the lifecycle of [Store] to lifecycle of this [ViewModel]
 * via usage of its [CoroutineScope] (viewModelScope)
 *
 * @param initialState of [Store]
 * @return Store instance
 */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.store(
    initialState: STATE,
    config: IntentScopes,
): Store<STATE, SIDE_EFFECT> {
    // viewModelScope is cancelled when the ViewModel is cleared, so the store's collection ends
    // with it.
    val scope = viewModelScope
    return store(
        initialState = initialState,
        coroutineScope = scope,
        config = config,
    )
}

/**
 * Creates [Store]. Bind the lifecycle of [Store] to some [Flow] lifecycle via passing
 * its corresponding [CoroutineScope]
 *
 * @param initialState of [Store]
 * @param coroutineScope scope that is used to collect Store's flows
 * @return Store instance
 */
fun <STATE : Any, SIDE_EFFECT : Any> store(
    initialState: STATE,
    coroutineScope: CoroutineScope,
    config: IntentScopes,
): Store<STATE, SIDE_EFFECT> {
    return MviStoreImpl(
        initialState = initialState,
        parentScope = coroutineScope,
        config = config,
    )
}

/**
 * Sends an `intent` block to the [Store] of this provider.
 *
 * The block runs with an [IntentScope] wrapping the [StoreContext]
 * that the [Store] passes to it
 *
 * @param intent lambda function
 */
fun <STATE : Any, SIDE_EFFECT : Any> StoreProvider<STATE, SIDE_EFFECT>.intent(
    intent: suspend IntentScope<STATE, SIDE_EFFECT>.() -> Unit
) {
    // Wrapping the StoreContext in an IntentScope makes reducer and sideEffect callable inside the
    // block.
    store.intent {
        IntentScope(
            storeContext = this
        ).intent()
    }
}

/**
 * Observes [Store] changes. It's way how user can subscribe to [Store] changes
 *
 * @param lifecycleOwner to which lifecycle [Store] will be bound
 * @param lifecycleState in which [onState] and [onSideEffect] events will be sent
 * @param onState event that is called in case of State change. Ignore this field
 * to not receive state events
 * @param onSideEffect event that is called in case of Side effect. Ignore this field
 * to not receive side effect events
 */
fun <STATE : Any, SIDE_EFFECT : Any> StoreProvider<STATE, SIDE_EFFECT>.observe(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    onState: ((STATE) -> Unit)? = null,
    onSideEffect: ((SIDE_EFFECT) -> Unit)? = null
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection starts when the lifecycle reaches lifecycleState, is cancelled when it drops
        // below, and restarts on each return.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            // A null callback means that flow is never collected.
            onState?.let {
                // Each flow gets its own child coroutine, so a slow state handler does not hold
                // back side effects; both are cancelled together.
                launch {
                    store.stateFlow.collect { state -> it(state) }
                }
            }
            onSideEffect?.let {
                launch {
                    store.sideEffectFlow.collect { sideEffect -> it(sideEffect) }
                }
            }
        }
    }
}

/**
 * Reduces a new state. It must be provided only in case
 * state change is needed
 *
 * @param reducer function that return a new state
 */
suspend fun <STATE : Any, SIDE_EFFECT : Any> IntentScope<STATE, SIDE_EFFECT>.reducer(
    reducer: StateContext<STATE>.() -> STATE
) {
    // The reducer gets the state passed in by reduce as StateContext.state and returns the
    // replacement.
    storeContext.reduce { state ->
        StateContext(state).reducer()
    }
}

/**
 * Posts a side effect. It must be provided only in case
 * side effect event is needed
 *
 * @param sideEffect side effect model
 */
suspend fun <STATE : Any, SIDE_EFFECT : Any> IntentScope<STATE, SIDE_EFFECT>.sideEffect(
    sideEffect: SIDE_EFFECT
) {
    storeContext.postSideEffect(sideEffect)
}
