/*
 * Builds a LocalConfigHandler from the logger credentials holder, the in-memory component's cache
 * data source and the config data source of the local data source module.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.data.LocalConfigHandler
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.local.di.LocalDataSourceModule
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.LoggerCredentialsHolder

internal class RepositoryDataFactory(private val component: DiComponent) : () -> Any {
    /**
     * Each read of localDataSourceModule.value and configDataSource.value repeats its casts. The
     * config source must be a RemoteDataSource and the cache source a DolyamePurchaseDataSource,
     * or construction throws ClassCastException.
     */
    override fun invoke(): Any {
        // The same config data source from the local module is passed for both sources.
        return LocalConfigHandler(
            loggerSyncer = component.loggerCredentialsHolder.value
                    as LoggerCredentialsHolder,
            dolyamePurchaseDataSource = DiComponent.inMemoryComponent(component).cacheDataSource.value
                    as DolyamePurchaseDataSource,
            localDataSource =
            (component.localDataSourceModule.value
                    as LocalDataSourceModule).configDataSource.value as RemoteDataSource,
            builtInDataSource =
            (component.localDataSourceModule.value
                    as LocalDataSourceModule).configDataSource.value as RemoteDataSource
        )
    }
}
