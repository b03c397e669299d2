package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.AuthCoordinator

internal class AuthCoordinatorProvider(
    private val componentGraph: FeatureGraph
) : () -> AuthCoordinator {
    /**
     * From FeatureGraph, systemComponent fills errorDialogCoordinator and credentialsComponent
     * fills mainCoordinator. Everything else comes from its dependencies.
     */
    override fun invoke(): AuthCoordinator {
        return AuthCoordinator(
            commonErrorAnalytics = componentGraph.dependencies.commonErrorAnalytics,
            topLevelNavigator = componentGraph.dependencies.topLevelNavigator,
            errorDialogCoordinator = componentGraph.systemComponent.value,
            mainCoordinator = componentGraph.credentialsComponent.value,
            screens = componentGraph.dependencies.screens,
            credentialsRepository = componentGraph.dependencies.credentialsRepository,
        )
    }
}
