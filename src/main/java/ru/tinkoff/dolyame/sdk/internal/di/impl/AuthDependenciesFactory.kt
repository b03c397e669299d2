/*
 * Bundles the credentials repository and the repository component's domainRepositoryLazy into a
 * new RepositoryDependencies. The cast is applied to domainRepositoryLazy itself, so it must
 * already be an AuthRepository or a ClassCastException is thrown.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.RepositoryDependencies
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository

internal class AuthDependenciesFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return RepositoryDependencies(
            DiComponent.credentialsRepository(component),
            DiComponent.repositoryComponent(component).domainRepositoryLazy
                    as AuthRepository
        )
    }
}
