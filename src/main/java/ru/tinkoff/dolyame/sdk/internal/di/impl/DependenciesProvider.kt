package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.FlowDependencies

internal class DependenciesProvider(
    private val container: DiComponent
) : () -> FlowDependencies {
    /**
     * authManager is resolved in two steps, first the domain module and then its authManager.
     * credentialsRepository and logger are read directly. Every other entry goes through .value at
     * call time.
     */
    override fun invoke(): FlowDependencies {
        return FlowDependencies(
            configRepository = container.dataModule.configRepository.value,
            router = container.navigationModule.router.value,
            screenProvider = container.navigationModule.screenProvider.value,
            exitCoordinator = container.coordinatorModule.exitCoordinator.value,
            commonErrorAnalytics = container.analyticsComponent.commonErrorAnalytics.value,
            credentialsRepository = container.credentialsRepository,
            bidCoordinator = container.coordinatorModule.bidCoordinator.value,
            authManager = container.domainModule.value.authManager.value,
            logoutManager = container.coordinatorModule.logoutManager.value,
            navigatorHolder = container.navigationModule.navigatorHolder.value,
            commonAnalytics = container.analyticsComponent.commonAnalytics.value,
            logger = container.logger,
            activityProvider = container.activityProvider.value,
        )
    }
}
