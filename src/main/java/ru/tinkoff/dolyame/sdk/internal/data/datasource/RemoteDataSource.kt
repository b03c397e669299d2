package ru.tinkoff.dolyame.sdk.internal.data.datasource

import ru.tinkoff.dolyame.sdk.internal.model.SdkModel

internal interface RemoteDataSource {
    /**
     * A suspending lookup of the config under key.
     */
    suspend fun fetchByKey(key: String): Result<SdkModel>

    fun submit(model: SdkModel)
}
