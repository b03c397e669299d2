/*
 * View model for the full-screen error screen; it holds Unit state and navigates through a
 * full-screen router.
 */
package com.yandex.pay.base.presentation.features.error.split

import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter

class ErrorViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
) : MviViewModel<Unit, Unit>(initialState = Unit, storeConfig = storeConfig, router = router) {

    /**
     * A creator that builds this view model without a saved state handle, which matches the
     * NoArgFactory branch in ErrorFragment.
     */
    interface Factory : ViewModelCreator.NoArgFactory
}
