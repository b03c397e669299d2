/*
 * Loads the config as soon as the view model is created and turns the outcome into ErrorModel
 * values on errorFlow, while a second coroutine runs CollectCoordinatorStateAction alongside it.
 * Both channels are created with default capacity, which makes them rendezvous channels: a send
 * suspends until the activity is collecting. Because they are exposed through receiveAsFlow, each
 * value reaches only one collector.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.CommonErrorAnalytics
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ErrorAnalyticsImpl
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ErrorEventBuilder
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorEvent
import ru.tinkoff.dolyame.sdk.internal.domain.manager.AuthManager
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.di.impl.manager.LogoutHandler
import ru.tinkoff.dolyame.sdk.internal.model.SdkModel
import ru.tinkoff.dolyame.sdk.internal.model.accessIconPath
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens
import ru.tinkoff.dolyame.sdk.internal.uikit.customview.error.ErrorModel
import com.github.terrakok.cicerone.Router

internal class DolyameEntryViewModel(
    val configRepository: ConfigRepository,
    val router: Router,
    val screenProvider: Screens,
    val exitCoordinator: Coordinator2,
    private val commonErrorAnalytics: CommonErrorAnalytics,
    val credentialsRepository: CredentialsRepository,
    val bidCoordinator: AuthCoordinator,
    val authManager: AuthManager,
    val logoutManager: LogoutHandler
) : ViewModel() {

    @JvmField
    internal val requestChannel = Channel<CoordinatorEvent>()
    val requestFlow: Flow<CoordinatorEvent> = requestChannel.receiveAsFlow()
    /**
     * Private, so only loadConfigAndReport sends error states here.
     */
    private val errorChannel = Channel<ErrorModel>()
    val errorFlow: Flow<ErrorModel> = errorChannel.receiveAsFlow()

    init {
        // Both coroutines run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        viewModelScope.launch { loadConfigAndReport() }
        // The coordinator's results reach the activity through requestChannel.
        viewModelScope.launch { CollectCoordinatorStateAction(this@DolyameEntryViewModel)() }
    }

    // Loads the config; on success hides the error screen, on failure reports it and shows the error screen
    suspend fun loadConfigAndReport(): Result<SdkModel> = (configRepository as ConfigRepositoryImpl).loadConfig().onSuccess {
        // A false flag with all-null fields hides the error screen; ErrorStateCollector then shows
        // the container and header again.
        errorChannel.send(ErrorModel(false, null, null, null, null))
    }.onFailure { throwable ->
        val errorAnalytics = commonErrorAnalytics as ErrorAnalyticsImpl
        // The failure is tracked with its throwable and the "config" tag before the error state is
        // sent, so the event is recorded even while the send is still waiting for a collector.
        errorAnalytics.analytics.trackEvent(
            "Error_Screen_Shown",
            ErrorEventBuilder(throwable, errorAnalytics, "config")
        )
        // The retry lambda launches a fresh loadConfigAndReport, so a repeated failure sends
        // another error state; the close lambda exits the router. The icon path is read from
        // localConfigHandler's config even though the load failed.
        errorChannel.send(
            ErrorModel(
                true,
                (configRepository as ConfigRepositoryImpl).localConfigHandler.getConfig().accessIconPath,
                { isReady() },
                { viewModelScope.launch { loadConfigAndReport() } },
                { router.exit() },
            )
        )
    }

    /**
     * Always true, so the readiness callback handed to the error model never reports not ready.
     */
    fun isReady(): Boolean {
        return true
    }
}
