/*
 * Creates an ErrorInterceptor from the shared Json and from the error logger and remote logger
 * held in component.dependencies, a new instance on each invoke call.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor.ErrorInterceptor

internal class CommonHeadersInterceptorProvider(private val component: NetworkModule2) : () -> ErrorInterceptor {

    override fun invoke(): ErrorInterceptor {
        return ErrorInterceptor(
            json = component.dependencies.json,
            eventLogsFactory = component.dependencies.errorLogger,
            logger = component.dependencies.remoteLogger
        )
    }
}
