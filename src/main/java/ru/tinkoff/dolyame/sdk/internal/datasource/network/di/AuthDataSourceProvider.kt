/*
 * Creates an AuthRemoteDataSource from component.eventLogsLazy and the shared Json, a new instance
 * on each invoke call.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.AuthRemoteDataSource

internal class AuthDataSourceProvider(private val component: NetworkModule2) : () -> AuthRemoteDataSource {

    override fun invoke(): AuthRemoteDataSource {
        return AuthRemoteDataSource(component.eventLogsLazy.value, component.dependencies.json)
    }
}
