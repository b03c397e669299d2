/*
 * A base view model that builds its store from the initial state and store config, and exposes
 * that store through StoreProvider. Back navigation goes to the router.
 */
package com.yandex.pay.core.mvi

import androidx.lifecycle.ViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.Store
import com.yandex.pay.core.mvi.components.StoreProvider
import com.yandex.pay.core.mvi.components.store
import com.yandex.pay.core.navigation.AppNavigator

@Suppress("SameParameterValue")
public abstract class MviViewModel<STATE : Any, SIDE_EFFECT : Any>(
    initialState: STATE,
    storeConfig: IntentScopes,
    @PublishedApi
    internal open val router: AppNavigator,
) : ViewModel(), StoreProvider<STATE, SIDE_EFFECT> {

    /**
     * The store is created at construction, before subclass initializers run.
     */
    override val store: Store<STATE, SIDE_EFFECT> = store(initialState, storeConfig)

    /**
     * Subclasses can override this to handle back themselves. The default pops through the router.
     */
    public open fun onBackPressed() {
        router.goBack()
    }
}
