/*
 * Builds a new ExitDependencies per call from three inputs: the credentials component as exit
 * coordinator, the data module's config repository and the navigation router.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.ExitDependencies

internal class ExitDependenciesProvider(
    private val container: DiComponent
) : () -> ExitDependencies {
    override fun invoke(): ExitDependencies {
        return ExitDependencies(
            exitCoordinator = container.coordinatorModule.credentialsComponent.value,
            configRepository = container.dataModule.configRepository,
            router = container.navigationModule.router,
        )
    }
}
