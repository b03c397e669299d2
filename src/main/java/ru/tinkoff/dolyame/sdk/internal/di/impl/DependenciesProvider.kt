/*
 * Gathers config, navigation, coordinator, analytics, credentials, domain, logging and activity
 * objects from the container into one new FlowDependencies per call.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.FlowDependencies

internal class DependenciesProvider(
    private val container: DiComponent
) : () -> FlowDependencies {
    override fun invoke(): FlowDependencies {
        // These arguments are positional, so their order must match the FlowDependencies
        // constructor exactly, and swapping two of the same type would compile and pass them to
        // the wrong parameters.
        return FlowDependencies(
            container.dataModule.configRepository,
            container.navigationModule.router,
            container.navigationModule.screenProvider,
            container.coordinatorModule.credentialsComponent.value,
            container.analyticsComponent.sessionTracker.value,
            container.credentialsRepository,
            container.coordinatorModule.dataComponent.value,
            container.domainModule.value.authManager.value,
            container.coordinatorModule.domainComponent.value,
            container.navigationModule.navigatorHolder,
            container.analyticsComponent.eventSender.value,
            container.logger,
            container.activityProvider.value,
        )
    }
}
