/*
 * Opens support for an ErrorFragment and passes the tag dolyame_not_available.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openSupport
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class NotAvailableShowScreenLauncher(private val fragment: ErrorFragment) : () -> Unit {

    override fun invoke() {
        // The view lifecycle scope needs the fragment's view to exist and stops the work when that
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.coordinatorLazy.value.openSupport(
                "dolyame_not_available"
            )
        }
    }
}
