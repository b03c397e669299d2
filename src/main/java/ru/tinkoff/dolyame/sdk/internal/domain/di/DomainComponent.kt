/*
 * Builds the domain managers from the repository dependencies on demand; each Lazy creates its
 * manager on first read of value and returns that same instance afterwards.
 */
package ru.tinkoff.dolyame.sdk.internal.domain.di

import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.RepositoryDependencies
import ru.tinkoff.dolyame.sdk.internal.domain.manager.AuthManager
import ru.tinkoff.dolyame.sdk.internal.domain.manager.CredentialsManager

internal class DomainComponent(
    private val dependencies: RepositoryDependencies,
) {

    /**
     * AuthManager gets the user repository as its AuthRepository.
     */
    val authManager: Lazy<AuthManager> = lazy {
        AuthManager(dependencies.userRepository)
    }

    val credentialsManager: Lazy<CredentialsManager> = lazy {
        CredentialsManager(
            dependencies.orderRepository,
            dependencies.userRepository,
        )
    }
}
