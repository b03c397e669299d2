/*
 * Builds an ErrorDialogCoordinator from the feature graph's config repository and activity
 * provider, returning a new coordinator on every invocation with nothing cached here.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.ErrorDialogCoordinator

internal class CoordinatorDependenciesProvider(
    private val componentGraph: FeatureGraph
) : () -> ErrorDialogCoordinator {
    override fun invoke(): ErrorDialogCoordinator {
        return ErrorDialogCoordinator(
            configRepository = componentGraph.dependencies.configRepository,
            activityProvider = componentGraph.dependencies.activityProvider,
        )
    }
}
