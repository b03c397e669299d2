package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.data.repository.AuthRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.FlowCoordinator
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.FlowScopeRunner
import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.ActivityScopeProvider
import ru.tinkoff.dolyame.sdk.internal.model.BuiltInConfig

internal class StartupNavigationLauncher(private val viewModel: DolyameEntryViewModel) : () -> Unit {

    override operator fun invoke() {
        viewModel.viewModelScope.launch {
            // The loader becomes the root, so each exit below replaces it instead of stacking a
            // screen on top.
            viewModel.router.newRootScreen(viewModel.screenProvider.loaderScreen())
            // Runs the logout check before the config load whenever stored credentials do not
            // match.
            if (!(viewModel.authManager.authRepository as AuthRepositoryImpl).isCredentialsMatching()) {
                viewModel.logoutManager.logout()
            }
            // On failure the loader stays on screen; loadConfigAndReport does the reporting.
            if (viewModel.loadConfigAndReport().isFailure) {
                return@launch
            }
            // An inactive config (the built-in one has no availability or client id, so it counts as
            // inactive) or a view model that is not ready swaps the loader for the error screen.
            if ((viewModel.configRepository as ConfigRepositoryImpl).localConfigHandler.getConfig()
                    .let { it is BuiltInConfig || !it.isSdkAvailable } ||
                !viewModel.isReady()
            ) {
                viewModel.router.replaceScreen(viewModel.screenProvider.errorScreen())
                return@launch
            }
            // Without a stored session token the user goes to phone entry instead of the flow.
            if (viewModel.credentialsRepository.credentialsDataSource.getToken() == null) {
                viewModel.router.replaceScreen(viewModel.screenProvider.phoneScreen())
                return@launch
            }
            // The flow runs in the lifecycle scope of the hosting activity
            val coordinator = viewModel.bidCoordinator as FlowCoordinator
            // Throws IllegalArgumentException if the activity reference has already been cleared.
            val activity = requireNotNull(
                (coordinator.activityProvider as ActivityScopeProvider).activityRef.get()
            )
            // Kept on the coordinator so it can be cancelled from there.
            coordinator.job = activity.lifecycleScope.launch(block = FlowScopeRunner(coordinator))
        }
    }
}
