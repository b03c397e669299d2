package ru.tinkoff.dolyame.sdk.internal.di.impl

import ru.tinkoff.dolyame.sdk.internal.data.ConfigDataRepository
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.PurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.local.di.LocalDataSourceModule
import ru.tinkoff.dolyame.sdk.internal.di.impl.logger.LoggerCredentialsHolder

/**
 * Builds the config repository from the logger credentials holder, the in-memory purchase cache
 * and the local module's config source.
 */
internal class RepositoryDataFactory(private val component: DiComponent) : () -> Any {
    /**
     * Both casts to RemoteDataSource throw on first use if the local module's config source is of
     * another type.
     */
    override fun invoke(): Any {
        // The same config data source from the local module is passed for both sources.
        return ConfigDataRepository(
            loggerCredentialsHolder = component.loggerCredentialsHolder.value
                    as LoggerCredentialsHolder,
            cachedDataSource = DiComponent.inMemoryComponent(component).cacheDataSource.value
                    as PurchaseDataSource,
            localDataSource =
            (component.localDataSourceModule.value
                    as LocalDataSourceModule).configDataSource.value as RemoteDataSource,
            remoteDataSource =
            (component.localDataSourceModule.value
                    as LocalDataSourceModule).configDataSource.value as RemoteDataSource
        )
    }
}
