/*
 * Creates a ConfigRemoteDataSource from the value of component.errorInterceptorLazy, and each
 * invoke call returns a new instance.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.ConfigRemoteDataSource

internal class CdnDataSourceProvider(private val component: NetworkModule2) : () -> ConfigRemoteDataSource {

    override fun invoke(): ConfigRemoteDataSource {
        return ConfigRemoteDataSource(component.errorInterceptorLazy.value)
    }
}
