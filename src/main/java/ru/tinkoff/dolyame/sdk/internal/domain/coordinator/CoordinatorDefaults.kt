package ru.tinkoff.dolyame.sdk.internal.domain.coordinator

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.SdkCoordinator
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.ActivityScopeProvider
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl

object CoordinatorDefaults {

    /**
     * Reported as neither partner-initiated nor successful. The receiver must be an SdkCoordinator
     * or the cast throws.
     */
    suspend fun Coordinator.closeSdk(
        reason: String? = null,
        ex: Throwable? = null,
    ) {
        (this as SdkCoordinator).closeSdk(reason, isDeferred = false, isDismissed = false, throwable = ex)
    }

    suspend fun Coordinator.openSupport(
        reason: String? = null,
        ex: Throwable? = null,
    ) {

        (this as SdkCoordinator).run {
            val supportUrl = (configRepository as ConfigRepositoryImpl).localConfigHandler.getConfig().supportChatUrl
            router.navigateTo(screenProvider.browserScreen(supportUrl))
            // Closes after navigating to the support browser screen, and reports the close as
            // partner-initiated.
            closeSdk(reason, isDeferred = true, isDismissed = false, throwable = ex)
        }
    }

    /**
     * Opens the "not available" error screen in place of the whole back stack; its close button
     * then closes the SDK ([onCloseClick]).
     */
    suspend fun Coordinator.openErrorScreen(
        reason: String? = null,
        value: Throwable? = null,
    ) {
        (this as SdkCoordinator).router.newRootScreen(screenProvider.errorScreen())
    }

    /** The error screen's close: closes the SDK in the activity's scope. */
    fun Coordinator.onCloseClick() {
        (this as SdkCoordinator).run {
            requireNotNull((activityProvider as ActivityScopeProvider).activityRef.get())
                .lifecycleScope.launch { closeSdk("error_screen") }
        }
    }
}
