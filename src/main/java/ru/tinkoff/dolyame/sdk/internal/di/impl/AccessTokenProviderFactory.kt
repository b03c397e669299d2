/*
 * Builds an AccessTokenProvider from this component's credentials repository and a lazy auth
 * repository, so AuthRepositoryProvider runs only when that Lazy's value is first read.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.di.impl.provider.AccessTokenProvider

internal class AccessTokenProviderFactory(private val component: DiComponent) : () -> Any {
    override fun invoke(): Any {
        return AccessTokenProvider(
            credentialsRepository = DiComponent.credentialsRepository(component),
            authRepository = lazy(AuthRepositoryProvider(component))
        )
    }
}
