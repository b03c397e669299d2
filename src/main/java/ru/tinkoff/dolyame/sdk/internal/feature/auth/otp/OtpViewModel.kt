/*
 * Holds what the one-time code step needs (router, auth repository, coordinator, phone analytics,
 * logger and screens) plus two flags: an atomic in-progress marker and a loading value that other
 * code writes and the UI observes.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.otp

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Router
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.TelephoneInputAnalytics
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens

internal class OtpViewModel(
    val router: Router,
    val authRepository: AuthRepository,
    internal val bidCoordinator: AuthCoordinator,
    val phoneAnalytics: TelephoneInputAnalytics,
    val logger: Logger,
    internal val screenProvider: Screens,
) : ViewModel() {

    internal val inProgress = AtomicBoolean(false)
    /**
     * Starts false; it is internal and mutable so code in the same module can write it, while
     * other callers get only the read-only loading view below.
     */
    internal val mutableLoading = MutableStateFlow(false)
    /**
     * Read-only view for the UI; the auth web view client sets the loading value.
     */
    val loading = mutableLoading.asStateFlow()
}
