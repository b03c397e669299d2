/*
 * Serves a built-in configuration bundled as a raw app resource. fetchByKey reads the whole
 * resource as UTF-8 JSON, decodes it into SmallConfigRemote and maps its validation regexes and
 * URLs into a BuiltInConfig. The key argument is ignored, so every call yields the same config,
 * and the source is read-only.
 */
package ru.tinkoff.dolyame.sdk.internal.datasource.local.datasource

import android.content.res.Resources
import java.io.InputStreamReader
import kotlinx.serialization.json.Json
import ru.tinkoff.dolyame.sdk.internal.XmlIds
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource
import ru.tinkoff.dolyame.sdk.internal.datasource.local.model.SmallConfigRemote
import ru.tinkoff.dolyame.sdk.internal.model.BuiltInConfig
import ru.tinkoff.dolyame.sdk.internal.model.SdkModel

internal class LocalConfigDataSource(
    private val resources: Resources,
    private val json: Json
) : RemoteDataSource {
    override suspend fun fetchByKey(key: String): Result<SdkModel> {
        // The reader is closed by use below once its text has been read.
        val reader =
            InputStreamReader(resources.openRawResource(XmlIds.config), Charsets.UTF_8).buffered()

        val localConfig = reader.use { r -> r.readText() }.let {
            // A read or parse error is thrown out of fetchByKey rather than returned as a failed
            // Result.
            val remoteConfig = json.decodeFromString(
                SmallConfigRemote.serializer(),
                it
            )
            // The last positional argument is an empty set, so a built-in config never carries
            // entries there.
            val r = BuiltInConfig(
                phoneNumberRegex = remoteConfig.validation.phoneNumber.regexp,
                nameRegex = remoteConfig.validation.name.regexp,
                emailRegex = remoteConfig.validation.email.regexp,
                contractUrl = remoteConfig.contractUrl,
                supportChatUrl = remoteConfig.supportChatUrl,
                iconsUrl = remoteConfig.iconsUrl,
                cardIconsUrl = remoteConfig.cardIconsUrl,
                emptySet(),
            )
            r
        }

        return Result.success(localConfig)
    }

    override fun submit(model: SdkModel) {
        // Always throws IllegalStateException, because the bundled resource cannot be written.
        error("Can't save config to built in data source")
    }

}
