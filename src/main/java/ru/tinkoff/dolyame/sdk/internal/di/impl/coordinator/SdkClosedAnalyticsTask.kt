/*
 * Sends an "SDK_Closed" analytics event when the SDK flow closes. It first loads user info on the
 * IO dispatcher, then builds a screen event from the coordinator's auth check, bid approval and
 * user info together with the close flags, and tracks it. A sync is requested only after tracking.
 * All state is read from the shared coordinator at the moment execute runs.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.tinkoff.core.components.log.SyncRegistry
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ProfileAnalyticsImpl
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ScreenEventBuilder
import ru.tinkoff.dolyame.sdk.internal.data.repository.AuthRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.model.ApprovalStatus

internal class SdkClosedAnalyticsTask(
    private val coordinator: SdkCoordinator,
    private val screen: String,
    private val isDismissed: Boolean,
    private val isDeferred: Boolean
) {

    suspend fun execute() {
        val loadUserInfoTask = UserInfoLoadingAction(coordinator)
        // If loading returns null, the event reports that a personal info update is needed,
        // because the elvis default below is true.
        val userInfoResponse = withContext(Dispatchers.IO) { loadUserInfoTask.invoke() }
        (coordinator.commonAnalytics as ProfileAnalyticsImpl).tracker.trackEvent(
            "SDK_Closed",
            ScreenEventBuilder(
                screen,
                (coordinator.authManager.authRepository as AuthRepositoryImpl).isCredentialsMatching(),
                coordinator.bidRepository.bidDataSource.bid.get()?.scoring == ApprovalStatus.APPROVED,
                userInfoResponse?.needPersonalInfoUpdate ?: true,
                isDismissed,
                isDeferred
            )
        )
        SyncRegistry.requestSync("REGULAR")
    }
}
