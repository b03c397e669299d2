/*
 * Handles the login onboarding screen's actions and reports each outcome as a metrica event.
 * Starting login waits for the first auth state emitted by the auth feature. An authorized state
 * notifies the auth listener and sends a success event, while a missing or unauthorized state
 * sends the cancelled event.
 */
package com.yandex.pay.presentation.features.onboarding

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.metrica.events.OnboardingScreenShownEvent
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingCancelledEvent
import com.yandex.pay.base.metrica.events.UnauthorizedOnboardingSuccessEvent
import com.yandex.pay.base.presentation.features.auth.AuthListener
import com.yandex.pay.core.auth.model.AuthStateKind
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.auth.api.AuthFeatureApi
import kotlinx.coroutines.flow.firstOrNull

internal class LoginOnBoardingViewModel(
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    private val savedStateHandle: SavedStateHandle,
    private val authFeature: AuthFeatureApi,
    private val metrica: AbstractMetricaReporter,
    private val authSuccessLoginProcessor: AuthListener,
) : MviViewModel<OnboardingSingleton, Nothing>(OnboardingSingleton.INSTANCE, storeConfig, router) {

    companion object;

    interface Factory : ViewModelCreator.SavedStateFactory

    private fun onLoginSuccess() {
        authSuccessLoginProcessor.onSuccessLogin()
        metrica.send(UnauthorizedOnboardingSuccessEvent.INSTANCE)
    }

    /**
     * The cancelled event is sent after the base back handling. A failed login sends the same
     * event, so both paths count as cancellation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        metrica.send(UnauthorizedOnboardingCancelledEvent.INSTANCE)
    }

    fun onScreenShow() {
        metrica.send(OnboardingScreenShownEvent)
    }

    fun onStartLogin() {
        intent {
            // firstOrNull suspends until the first emission and returns null if the flow completes
            // without emitting.
            val authState = authFeature.startAuth().firstOrNull()
            // Any other auth state kind is ignored and sends no event.
            when (authState) {
                is AuthStateKind.Authorized -> onLoginSuccess()
                null, is AuthStateKind.Unauthorized ->
                    metrica.send(UnauthorizedOnboardingCancelledEvent.INSTANCE)
                else -> {}
            }
        }
    }
}
