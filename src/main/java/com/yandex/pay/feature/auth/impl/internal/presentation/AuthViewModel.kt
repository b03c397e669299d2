/*
 * Drives the authorization screen. On first creation it checks whether a user is already
 * authorized, sends a metrica event and emits a Processing or Idle side effect. It then registers
 * activity-result launchers that run the auth contract and handle the returned token. The auth
 * launcher treats a null token or a failure as cancellation, logs out and navigates back. The
 * select-user launcher only navigates back in those cases, keeping the current session unless a
 * different token arrives. A SavedStateHandle flag makes the initial-launch branch run once per
 * saved state, so a recreated view model does not repeat it.
 */
package com.yandex.pay.feature.auth.impl.internal.presentation

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.model.OAuthToken
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.mvi.MviViewModel
import com.yandex.pay.core.mvi.components.IntentScopes
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter
import com.yandex.pay.feature.auth.impl.internal.models.OAuthScope
import com.yandex.pay.feature.auth.impl.internal.models.metrica.AuthMetricaEvent

/**
 * View model of the authorization screen.
 *
 * It holds a flag with key `kInitialLaunchKey` in the SavedStateHandle that is used to track initial launch of authorization.
 */
internal class AuthViewModel(
    private val savedStateHandle: SavedStateHandle,
    storeConfig: IntentScopes,
    router: FullscreenRouter,
    private val metrica: AbstractMetricaReporter,
    private val authFacade: IAuthFacade,
    private val authContract: YandexAuthContract,
) : MviViewModel<AuthViewState, AuthStateHolder>(
    initialState = AuthViewState(""),
    storeConfig = storeConfig,
    router = router
) {
    interface AuthViewModelDependencies : ViewModelCreator.SavedStateFactory

    companion object {
        private const val kInitialLaunchKey = "initial_launch_key"
    }

    init {
        handleInitialLaunch(savedStateHandle)
    }

    /**
     * Reads and clears the flag in one step. An absent key (first creation) or a stored true
     * yields true and stores false. So only the first call per saved state returns true, and later
     * calls, including after state restore, return false.
     */
    private fun consumeInitialLaunchFlag(savedStateHandle: SavedStateHandle): Boolean {
        val initialLaunch = savedStateHandle.get<Boolean>(kInitialLaunchKey) != false

        if (initialLaunch) {
            savedStateHandle[kInitialLaunchKey] = false
        }

        return initialLaunch
    }

    private fun handleInitialLaunch(savedStateHandle: SavedStateHandle) = intent {
        val initialLaunch = consumeInitialLaunchFlag(savedStateHandle)

        if (initialLaunch) {
            // An existing session is reported as a user-change attempt and yields Processing. With
            // no session, an authorization request is reported and Idle is emitted.
            if (authFacade.isAuthorized()) {
                metrica.send(AuthMetricaEvent.UserChangeAttemptEvent)
                sideEffect(AuthStateHolder.Processing.INSTANCE)
            } else {
                metrica.send(AuthMetricaEvent.AuthorizationRequestedEvent)
                sideEffect(AuthStateHolder.Idle.INSTANCE)
            }
        }
    }

    /**
     * Registration goes through the Activity Result API, so this must run before the caller
     * reaches STARTED. Both launchers share authContract but route results to different handlers.
     */
    fun authLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<OAuthScope> {
        return activityResultCaller.registerForActivityResult(authContract, ::onAuthResult)
    }

    fun selectUserLauncher(activityResultCaller: ActivityResultCaller): ActivityResultLauncher<OAuthScope> {
        return activityResultCaller.registerForActivityResult(authContract, ::onSelectUserResult)
    }

    private fun onAuthResult(result: Result<OAuthToken?>) = intent {
        result.onSuccess { authResult ->
            if (authResult == null) {
                authFacade.logout()
                metrica.send(AuthMetricaEvent.AuthorizationCancelledEvent)
                router.goBack()
            } else {
                authFacade.authorize(authResult)
                metrica.send(AuthMetricaEvent.AuthorizationGrantedEvent)
            }
        }

        result.onFailure {
            metrica.reportException(it, "Auth failed")
            authFacade.logout()
            metrica.send(AuthMetricaEvent.AuthorizationCancelledEvent)
            router.goBack()
        }
    }

    private fun onSelectUserResult(result: Result<OAuthToken?>) = intent {
        result.onSuccess { authResult ->
            if (authResult == null || !isNewToken(authResult)) {
                metrica.send(AuthMetricaEvent.AuthorizationCancelledEvent)
                router.goBack()
            } else {
                authFacade.authorize(authResult)
                metrica.send(AuthMetricaEvent.AuthorizationGrantedEvent)
            }
        }

        result.onFailure {
            metrica.reportException(it, "Auth failed")
            metrica.send(AuthMetricaEvent.AuthorizationCancelledEvent)
            router.goBack()
        }
    }

    /**
     * The new token is compared with the stored one only when the state is Authorized, using
     * OAuthToken equality. In any other state every token counts as new.
     */
    private fun isNewToken(token: OAuthToken): Boolean {
        val authState = authFacade.currentState
        return if (authState is AuthState.Authorized) {
            authState.token != token
        } else {
            true
        }
    }
}
