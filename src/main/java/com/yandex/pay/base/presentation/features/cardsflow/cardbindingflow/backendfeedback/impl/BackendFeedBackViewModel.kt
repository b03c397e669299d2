/*
 * Backs the bottom-sheet backend error screen by reusing BaseErrorViewModel and mapping its two
 * actions onto the router. Closing dismisses the bottom sheet, and restarting asks the router to
 * restart the flow keyed by FeatureScreenApi.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import com.yandex.pay.base.presentation.features.error.BaseErrorViewModel
import com.yandex.pay.base.presentation.navigation.api.FeatureScreenApi
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.models.session.SessionIdBox

internal class BackendFeedBackViewModel(
    storeConfig: IntentScopes,
    sessionId: SessionIdBox,
    override val router: BottomSheetRouter,
) : BaseErrorViewModel(storeConfig, router, sessionId) {

    override fun close() {
        router.closeBottomSheet()
    }

    override fun restartFlow() {
        router.restartFlow(FeatureScreenApi::class.java)
    }

    /**
     * The fragment calls this factory's no-argument create(), so this view model never receives a
     * saved state handle.
     */
    interface BackendFeedBackViewModelFactory : ViewModelCreator.NoArgFactory
}
