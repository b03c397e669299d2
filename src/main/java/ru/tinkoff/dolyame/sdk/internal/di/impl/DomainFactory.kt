/*
 * Builds a DomainComponent from the component's repositoryDependencies value, which must be a
 * RepositoryDependencies or the cast throws ClassCastException.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.RepositoryDependencies
import ru.tinkoff.dolyame.sdk.internal.domain.di.DomainComponent

internal class DomainFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return DomainComponent(
            dependencies = component.repositoryDependencies.value as RepositoryDependencies
        )
    }
}
