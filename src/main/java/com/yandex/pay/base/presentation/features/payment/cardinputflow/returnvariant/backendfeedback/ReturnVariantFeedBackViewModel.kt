/*
 * Drives the card-binding return flow's backend error screen on top of the base error view model:
 * retrying goes back to the card input return-variant screen, and closing does nothing.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback

import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.presentation.features.error.BaseErrorViewModel
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionIdBox

internal class ReturnVariantFeedBackViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    sessionId: SessionIdBox,
) : BaseErrorViewModel(
    storeConfig,
    router,
    sessionId
) {

    override fun restartFlow() {
        router.backToScreen(ViewIds.ypay_cardinputreturnvariantfragment)
    }

    override fun close() {
        // ignore
    }

    /**
     * A no-argument creator, so the fragment's factory builds this view model without the saved
     * state handle.
     */
    interface Factory : ViewModelCreator.NoArgFactory
}
