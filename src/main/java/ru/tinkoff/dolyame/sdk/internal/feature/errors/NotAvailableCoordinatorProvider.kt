/*
 * Returns the coordinator held in the fragment's coordinatorLazy, which starts it on the first
 * call.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator

internal class NotAvailableCoordinatorProvider(
    private val fragment: ErrorFragment
) : () -> Coordinator {

    override fun invoke(): Coordinator {
        return fragment.coordinatorLazy.value
    }
}
