package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.FlowCoordinator

internal class FlowCoordinatorProvider(
    private val componentGraph: FeatureGraph
) : () -> FlowCoordinator {
    /**
     * Wired like AuthCoordinator for analytics, navigator, error dialog and main coordinator. It
     * also takes errorDialogFactory, logoutHandler and errorNavigator, but not screens.
     */
    override fun invoke(): FlowCoordinator {
        return FlowCoordinator(
            commonErrorAnalytics = componentGraph.dependencies.commonErrorAnalytics,
            topLevelNavigator = componentGraph.dependencies.topLevelNavigator,
            errorDialogFactory = componentGraph.dependencies.errorDialogFactory,
            errorDialogCoordinator = componentGraph.systemComponent.value,
            mainCoordinator = componentGraph.credentialsComponent.value,
            credentialsRepository = componentGraph.dependencies.credentialsRepository,
            logoutHandler = componentGraph.dependencies.logoutHandler,
            errorNavigator = componentGraph.dependencies.errorNavigator,
        )
    }
}
