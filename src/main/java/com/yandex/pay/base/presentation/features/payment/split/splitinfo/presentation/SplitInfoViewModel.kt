/*
 * Keeps the split info screen's state, which is only the upgraded flag read from saved state, and
 * turns user actions into router calls. Dagger assisted injection supplies the SavedStateHandle at
 * creation through Factory.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.navigation.api.OrderScreenApi
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * If the "isUpgraded" key is missing from saved state, the initial state uses false.
 */
internal class SplitInfoViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: IntentScopes,
    @Assisted private val savedStateHandle: SavedStateHandle,
): MviViewModel<SplitInfoUiState, Nothing>(
    SplitInfoUiState(
        savedStateHandle.get<Boolean>("isUpgraded") ?: false,
    ),
    storeConfig,
    router,
) {
    fun close() {
        router.goBack()
    }

    /**
     * Opens a fixed installments address as a flow of the order screen API, passing the URL as its
     * argument.
     */
    fun openSplitLink() {
        val url = "https://installments.example"
        router.navToFlow(OrderScreenApi::class.java, url)
    }

    /**
     * Because this extends SavedStateFactory, the fragment's factory takes the branch that passes
     * the savedStateHandle in.
     */
    @AssistedFactory
    internal interface Factory : ViewModelCreator.SavedStateFactory

    companion object
}
