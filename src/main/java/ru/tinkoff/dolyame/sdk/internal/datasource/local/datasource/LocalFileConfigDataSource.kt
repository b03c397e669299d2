/*
 * Caches an SdkModel as JSON in config.json inside the app's private files directory. submit
 * serializes the model and overwrites the file, and fetchByKey reads it back while ignoring the
 * key.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.datasource

import android.content.Context
import java.io.File
import kotlinx.serialization.json.Json
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.DualLogger
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.model.SdkModel

internal class LocalFileConfigDataSource(
    context: Context,
    private val json: Json,
    private val logger: Logger
) : RemoteDataSource {

    private val configFile = File(context.filesDir, "config.json")

    override suspend fun fetchByKey(key: String): Result<SdkModel> {
        // Any error, including a missing file before the first submit or malformed JSON, becomes a
        // failed Result instead of being thrown.
        return try {
            val content = configFile.readText()
            Result.success(
                json.decodeFromString(SdkModel.serializer(), content)
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun submit(model: SdkModel) {
        // Encoding and write errors are logged and swallowed, so callers cannot tell whether the
        // save succeeded.
        try {
            val content = json.encodeToString(SdkModel.serializer(), model)
            configFile.writeText(content)
        } catch (e: Exception) {
            (logger as DualLogger).logException("config", "Couldn't save config", e)
        }
    }

}
