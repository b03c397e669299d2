/*
 * Drives the splash flow's server error screen by reusing the shared error screen logic and
 * defining its two exits: cancelling the payment or starting the flow over from the feature
 * screen.
 */
package com.yandex.pay.presentation.features.splashflow.servererror

import androidx.navigation.NavOptions
import com.yandex.pay.YPayResult
import com.yandex.pay.base.presentation.features.error.BaseErrorViewModel
import com.yandex.pay.bolt.ViewIds
import com.yandex.pay.core.design.DrawableRes
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.presentation.navigation.api.FeatureScreenNavApi5

internal class ServerErrorViewModel(
    storeConfig: IntentScopes,
    sessionId: SessionIdBox,
    override val router: FullscreenRouter,
) : BaseErrorViewModel(storeConfig, router, sessionId) {

    /**
     * Ends the whole flow and hands the caller a cancelled result.
     */
    override fun close() = router.finish(YPayResult.Cancelled)

    /**
     * Popping up to the splash graph inclusively removes that graph, and this error screen above
     * it, from the back stack before the flow restarts.
     */
    override fun restartFlow() = router.restartFlow(
        FeatureScreenNavApi5::class.java,
        NavOptions.Builder()
            .setEnterAnim(DrawableRes.ypay_slide_in_to_right)
            .setExitAnim(DrawableRes.ypay_slide_out_to_right)
            .setPopUpTo(ViewIds.splash_graph, true)
            .build()
    )

    /**
     * Marks this view model's factory as one that needs no saved state handle.
     */
    interface ServerErrorViewModelFactory : ViewModelCreator.NoArgFactory
}
