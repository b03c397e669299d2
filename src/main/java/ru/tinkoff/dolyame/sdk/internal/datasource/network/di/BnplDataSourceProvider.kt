/*
 * Creates a RegisterLinkDataSource from the value of component.versionInterceptorLazy, a new
 * instance on each invoke call.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.RegisterLinkDataSource

internal class BnplDataSourceProvider(private val component: NetworkModule2) : () -> RegisterLinkDataSource {

    override fun invoke(): RegisterLinkDataSource {
        return RegisterLinkDataSource(component.versionInterceptorLazy.value)
    }
}
