/*
 * A no-argument callback that starts a coroutine in the view model's scope, which asks the exit
 * coordinator to open support with "error_screen".
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openSupport
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class HideErrorScreenLauncher(private val viewModel: DolyameEntryViewModel) : () -> Unit {

    /**
     * Returns at once without waiting for the coroutine, which is cancelled if the view model is
     * cleared.
     */
    override operator fun invoke() {
        viewModel.viewModelScope.launch { viewModel.exitCoordinator.openSupport("error_screen") }
    }
}
