/*
 * Closes the SDK flow and publishes the outcome as events. When a screen name is given, closeSdk
 * starts an analytics task in the activity's lifecycle scope and does not wait for it. It then
 * sends a BidNotCompleted event that carries either a qualifying TcbException or null.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator

import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsProvider
import ru.tinkoff.dolyame.sdk.internal.data.repository.PurchaseEventRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.UserInfoRepository
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.ActivityScopeProvider
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorEvent
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.BidNotCompleted
import ru.tinkoff.dolyame.sdk.internal.domain.manager.AuthManager
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.model.exception.ApiErrorReason
import ru.tinkoff.dolyame.sdk.internal.model.exception.TcbException
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens

internal class SdkCoordinator(
    internal val router: Router,
    internal val screenProvider: Screens,
    internal val configRepository: ConfigRepository,
    internal val commonAnalytics: AnalyticsProvider,
    internal val userInfoRepository: UserInfoRepository,
    internal val bidRepository: PurchaseEventRepository,
    internal val authManager: AuthManager,
    internal val activityProvider: ActivityProvider
) : Coordinator2 {

    /**
     * The channel has no capacity, so each send suspends until a receiver takes the element.
     */
    val channel =
        Channel<CoordinatorEvent>()

    /**
     * Collectors share the one channel, but each event reaches only one of them.
     */
    val events: Flow<CoordinatorEvent> = channel.receiveAsFlow()

    override suspend fun closeSdk(
        screen: String?,
        isDeferred: Boolean,
        isDismissed: Boolean,
        throwable: Throwable?
    ) {
        // A null screen skips analytics, but the close event is still sent.
        screen?.let {
            // The activity must still be held here, otherwise requireNotNull throws before the
            // event is sent. The task is cancelled if that activity is destroyed.
            requireNotNull((activityProvider as ActivityScopeProvider).activityRef.get())
                .lifecycleScope.launch {
                SdkClosedAnalyticsTask(
                    coordinator = this@SdkCoordinator,
                    screen = it,
                    isDismissed = isDismissed,
                    isDeferred = isDeferred
                ).execute()
            }
        }

        // если обнаруживается фатальная ошибка, то передает ее при закрытии
        val tcbException = throwable as? TcbException
        // An IOException, or a TcbException whose code is UNKNOWN, both give null.
        val foundException =
            if (tcbException != null && tcbException.errorDetailCode !== ApiErrorReason.UNKNOWN) {
                tcbException
            } else {
                null
            }

        // Suspends until a collector of events receives it.
        channel.send(BidNotCompleted(foundException))
    }
}
