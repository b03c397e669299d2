/*
 * Drives the cart screen. It starts in a shimmer placeholder state and sends a show event. It then
 * subscribes to the cart info use case inside an intent and passes each non-null value to
 * CartInfoCollector, which updates the state. Back presses send a close event before the base
 * class handles them.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.metrica.events.CartScreenEvent
import com.yandex.pay.base.presentation.features.cart.impl.cases.CartStateUseCase
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.usecases.execute
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import kotlinx.coroutines.flow.filterNotNull

/**
 * The shimmer row count comes from the saved-state entry under "preload_items_count". It falls
 * back to 5 when that entry is absent.
 */
internal class CartViewModel(
    router: FullscreenRouter,
    storeConfig: IntentScopes,
    private val savedStateHandle: SavedStateHandle,
    private val getCartInfoFlowUseCase: CartStateUseCase,
    private val metrica: AbstractMetricaReporter,
) : MviViewModel<CartState, Any>(
    initialState = CartState.ShimmerContent(savedStateHandle[CART_PRELOADED_ITEMS_KEY_NAME] ?: DEFAULT_SHIMMER_COUNT),
    storeConfig = storeConfig,
    router = router
) {

    init {
        metrica.send(CartScreenEvent.CartShowScreenEvent)
        // The show event is sent before observation starts, once per view model instance.
        observeCartInfo()
    }

    private fun observeCartInfo() {
        intent {
            // Null emissions are dropped, so the shimmer state stays until the first non-null cart
            // arrives.
            getCartInfoFlowUseCase.execute()
                .filterNotNull()
                .collect(CartInfoCollector(intentScope = this@intent))
        }
    }

    override fun onBackPressed() {
        // The close event is sent before the base back handling runs.
        metrica.send(CartScreenEvent.CartCloseScreenEvent)
        super.onBackPressed()
    }

    interface Factory : ViewModelCreator.SavedStateFactory

    internal companion object Companion {
        private const val DEFAULT_SHIMMER_COUNT = 5
        private const val CART_PRELOADED_ITEMS_KEY_NAME = "preload_items_count"
    }
}
