/*
 * Creates a UserAgentInterceptor2 from the version provider in component.dependencies, and each
 * invoke call returns a new interceptor.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor.UserAgentInterceptor2

internal class UserAgentInterceptorProvider(private val component: NetworkModule2) : () -> UserAgentInterceptor2 {

    override fun invoke(): UserAgentInterceptor2 {
        return UserAgentInterceptor2(component.dependencies.versionProvider)
    }
}
