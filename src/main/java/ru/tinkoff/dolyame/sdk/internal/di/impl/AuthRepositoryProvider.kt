package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository

/** The auth repository of the data module, for the access-token provider. */
internal class AuthRepositoryProvider(private val component: DiComponent) : () -> AuthRepository {
    override fun invoke(): AuthRepository = component.dataModule.domainRepositoryLazy
}
