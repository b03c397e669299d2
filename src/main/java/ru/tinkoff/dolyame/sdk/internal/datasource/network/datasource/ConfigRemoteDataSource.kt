package ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource

import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.network.api.CdnApi
import ru.tinkoff.dolyame.sdk.internal.datasource.network.mapper.ConfigMapper
import ru.tinkoff.dolyame.sdk.internal.model.SdkModel
import kotlin.coroutines.cancellation.CancellationException

internal class ConfigRemoteDataSource(private val configApi: CdnApi) : RemoteDataSource {

    /**
     * runCatching turns request and mapping exceptions into Result.failure instead of throwing to
     * the caller; a cancellation is passed on.
     */
    override suspend fun fetchByKey(key: String): Result<SdkModel> {
        return runCatching {
            ConfigMapper.toConfig(configApi.getConfig(key))
        }.onFailure { if (it is CancellationException) throw it }
    }

    /**
     * This source is read-only, so submit always throws IllegalStateException.
     */
    override fun submit(model: SdkModel) {
        error("Can't save config to remote data source")
    }
}
