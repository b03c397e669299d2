/*
 * Holds lazily created in-memory data sources. Each property builds its object on first access and
 * then returns that same instance, so every caller using one module shares the same state.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.di

import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.BidDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.InMemoryCredentialsDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.InMemoryPhoneSource
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.InMemoryDataSourceDependencies

internal class InMemoryDataSourceModule(dependencies: InMemoryDataSourceDependencies) {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first accesses still get a single
     * instance.
     */
    val credentialsDataSource: Lazy<InMemoryCredentialsDataSource> = lazy { InMemoryCredentialsDataSource() }
    val cacheDataSource: Lazy<DolyamePurchaseDataSource> = lazy { DolyamePurchaseDataSource() }
    val sessionDataSource: Lazy<InMemoryPhoneSource> = lazy { InMemoryPhoneSource() }

    val configDataSource: Lazy<BidDataSource> = lazy { BidDataSource() }
}
