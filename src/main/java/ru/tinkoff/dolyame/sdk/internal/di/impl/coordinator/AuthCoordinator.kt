/*
 * Runs the login step of authentication: the coordinator asks the repository to register the login
 * and, on success, opens the OTP screen with the returned phone. On failure it records an error
 * event, shows an error dialog and branches on the user's choice.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openSupport
import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.CommonErrorAnalytics
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ErrorAnalyticsImpl
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ErrorEventBuilder
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultCancelled
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultConfirmed
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.ResultError
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens

internal class AuthCoordinator(
    private val router: Router,
    private val screenProvider: Screens,
    private val errorCoordinator: ErrorDialogCoordinator,
    private val exitCoordinator: Coordinator2,
    private val authRepository: AuthRepository,
    private val commonErrorAnalytics: CommonErrorAnalytics
) : Coordinator {

    /**
     * A confirmed error dialog calls this method again with the same login, so each failed attempt
     * tracks one more event and shows one more dialog until registration succeeds or the user
     * picks another option.
     */
    suspend fun processAuth(login: String) {
        authRepository.registerLink(login)
            .onSuccess { phone ->
                router.navigateTo(screenProvider.otpScreen(phone))
            }
            .onFailure { throwable ->
                val errorAnalytics = commonErrorAnalytics as ErrorAnalyticsImpl
                // The cast above requires the injected analytics to be ErrorAnalyticsImpl; any
                // other implementation throws ClassCastException before the event is sent.
                errorAnalytics.analytics.trackEvent(
                    "Error_Screen_Shown",
                    ErrorEventBuilder(throwable, errorAnalytics, "auth")
                )
                when (errorCoordinator.showDialog()) {
                    ResultConfirmed -> processAuth(login)
                    ResultCancelled -> exitCoordinator.openSupport("error_screen")
                    // On ResultError the dialog, if still held, is dismissed and no navigation
                    // follows.
                    ResultError -> errorCoordinator.dialog?.dismissDirectly()
                }
            }
    }
}
