package ru.tinkoff.dolyame.sdk.internal.domain.coordinator

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.SdkCoordinator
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
}
