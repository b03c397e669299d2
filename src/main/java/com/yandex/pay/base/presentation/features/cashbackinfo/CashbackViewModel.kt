/*
 * Loads the cashback list once per view model, sorts it, maps it into screen state, and handles
 * closing the screen and opening the loyalty conditions page. Loading runs as an MVI intent. It
 * sends a show-screen metric, fetches the entries, and reduces the state to CONTENT with the
 * mapped list. Closing sends a close metric before navigating back.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.api.extensions.PayLocaleExtensions
import com.yandex.pay.base.core.usecases.cashback.CashbackListProvider
import com.yandex.pay.base.metrica.events.CashbackCloseScreenEvent
import com.yandex.pay.base.metrica.events.CashbackShowScreenEvent
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.mapToCashbackContentState
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.base.utils.getCode
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter

internal class CashbackViewModel(
    storeConfig: IntentScopes,
    private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getCashbackLimitsUseCase: CashbackListProvider,
    private val metrica: AbstractMetricaReporter,
) : MviViewModel<CashbackListContentState, Any>(
    initialState = CashbackListContentState.DEFAULT_STATE,
    storeConfig = storeConfig,
    router = router
) {

    /**
     * Loading starts as soon as the view model is built, so the screen first shows DEFAULT_STATE
     * until the reducer runs.
     */
    init {
        loadCashback()
    }

    private fun loadCashback() = intent {
        metrica.send(CashbackShowScreenEvent.INSTANCE)
        // Entries are sorted ascending by type index, for example indexes 2, 0, 1 become 0, 1, 2.
        // The sort is stable, so entries with equal indexes keep the provider's order.
        val listCashbackContentState = getCashbackLimitsUseCase
            .getCashback()
            .sortedWith(compareBy { it.type.index })
            .map { cashback ->
                cashback.mapToCashbackContentState()
            }
        // The view state and the list are set in one copy, so render never sees CONTENT without
        // its rows.
        reducer {
            state.copy(
                stateView = CashbackListContentState.ViewState.CONTENT,
                listCashbackContentState = listCashbackContentState
            )
        }
    }

    /**
     * The current pay locale's language code is inserted as the lang query parameter of the legal
     * page address.
     */
    private fun getCashbackLegalUrl(): String =
        String.format("https://legal.example/points/?lang=%s", PayLocaleExtensions.currentPayLocale().getCode().code)

    fun close() {
        metrica.send(CashbackCloseScreenEvent.INSTANCE)
        router.goBack()
    }

    fun openCashbackLoyaltyConditions() {
        // The built address is handed to the order screen flow as its argument.
        router.navToFlow(OrderScreenApi::class.java, getCashbackLegalUrl())
    }

    /**
     * As a saved-state creator, a factory of this type receives a SavedStateHandle when it creates
     * the view model.
     */
    internal interface Factory : ViewModelCreator.SavedStateFactory

    companion object
}
