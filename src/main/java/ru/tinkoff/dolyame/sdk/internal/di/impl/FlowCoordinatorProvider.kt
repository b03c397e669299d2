package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.FlowCoordinator

internal class FlowCoordinatorProvider(
    private val componentGraph: FeatureGraph
) : () -> FlowCoordinator {
    /**
     * Wired like AuthCoordinator for analytics, router, error dialog and exit coordinator. It
     * also takes the bid repository, the logger and the activity provider.
     */
    override fun invoke(): FlowCoordinator {
        return FlowCoordinator(
            commonErrorAnalytics = componentGraph.dependencies.commonErrorAnalytics,
            router = componentGraph.dependencies.router,
            screenProvider = componentGraph.dependencies.screens,
            errorCoordinator = componentGraph.systemComponent.value,
            exitCoordinator = componentGraph.credentialsComponent.value,
            bidRepository = componentGraph.dependencies.bidRepository,
            logger = componentGraph.dependencies.logger,
            activityProvider = componentGraph.dependencies.activityProvider,
        )
    }
}
