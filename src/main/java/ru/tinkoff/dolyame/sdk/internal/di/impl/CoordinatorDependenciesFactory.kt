/*
 * Gathers four collaborators from sibling components into one CoordinatorDependencies: the
 * coordinator component's dataComponent and credentialsComponent values, cast to AuthCoordinator
 * and Coordinator2, the repository component's configRepository and the navigation component's
 * router.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.CoordinatorDependencies
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository

internal class CoordinatorDependenciesFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        // The arguments are positional, so their order must match the CoordinatorDependencies
        // constructor, and each cast throws ClassCastException on a mismatched type.
        return CoordinatorDependencies(
            DiComponent.coordinatorComponent(component).dataComponent.value
                    as AuthCoordinator,
            DiComponent.repositoryComponent(component).configRepository
                    as ConfigRepository,
            DiComponent.navigationComponent(component).router as Router,
            DiComponent.coordinatorComponent(component).credentialsComponent.value
                    as Coordinator2
        )
    }
}
