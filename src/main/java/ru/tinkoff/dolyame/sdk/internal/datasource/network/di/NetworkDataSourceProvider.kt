/*
 * Wires a NetworkDataSource, passing the value of component.authInterceptorLazy as its SdkApi,
 * along with the dispatcher provider and the Json from component.dependencies.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.network.di

import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.NetworkDataSource

internal class NetworkDataSourceProvider(private val component: NetworkModule2) : () -> NetworkDataSource {
    override fun invoke(): NetworkDataSource {
        return NetworkDataSource(
            sdkApi = component.authInterceptorLazy.value,
            dispatcherProvider = component.dependencies.dispatcherProvider,
            json = component.dependencies.json
        )
    }
}
