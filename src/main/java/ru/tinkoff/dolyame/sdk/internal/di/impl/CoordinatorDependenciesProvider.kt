package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.ErrorDialogCoordinator

internal class CoordinatorDependenciesProvider(
    private val componentGraph: FeatureGraph
) : () -> ErrorDialogCoordinator {
    /**
     * Unlike the Auth and Flow coordinators, analytics and navigator here come from errorAnalytics
     * and errorNavigator.
     */
    override fun invoke(): ErrorDialogCoordinator {
        return ErrorDialogCoordinator(
            commonErrorAnalytics = componentGraph.dependencies.errorAnalytics,
            topLevelNavigator = componentGraph.dependencies.errorNavigator,
        )
    }
}
