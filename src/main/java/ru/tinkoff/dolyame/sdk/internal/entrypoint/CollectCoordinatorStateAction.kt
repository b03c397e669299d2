/*
 * Passes each event from the view model's exit coordinator, cast to SdkCoordinator, to an
 * EventForwarder bound to that view model.
 */
package ru.tinkoff.dolyame.sdk.internal.entrypoint

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.SdkCoordinator

internal class CollectCoordinatorStateAction(private val viewModel: DolyameEntryViewModel) {

    suspend operator fun invoke() {
        (viewModel.exitCoordinator as SdkCoordinator).events.collect(EventForwarder(viewModel))
    }
}
