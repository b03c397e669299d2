package ru.tinkoff.dolyame.sdk.internal.domain.repository

import ru.tinkoff.dolyame.sdk.internal.model.SdkModel

/** The partner's SDK config: the one loaded last, and loading it. */
internal interface ConfigRepository {
    val config: SdkModel

    suspend fun loadConfig(): Result<SdkModel>
}
