/*
 * Creates an AuthInterceptor from component.dependencies. It passes schedulerProvider as the
 * access token provider and navigationRouter as the unavailable-screen provider, plus the error
 * and remote loggers, and builds a new instance on each invoke call.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor.AuthInterceptor

internal class RequestSignInterceptorProvider(private val component: NetworkModule2) : () -> AuthInterceptor {

    override fun invoke(): AuthInterceptor {
        return AuthInterceptor(
            accessTokenProvider = component.dependencies.schedulerProvider,
            sdkNotAvailableScreenProvider = component.dependencies.navigationRouter,
            eventLogsFactory = component.dependencies.errorLogger,
            logger = component.dependencies.remoteLogger
        )
    }
}
