/*
 * Stamps each JSON log record with the SDK version and the host app version.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo

internal class VersionParamsAppender(
    private val versionProvider: AppVersionInfo,
) : GsonLogAppender {

    override fun append(jsonObject: JsonObject, params: Map<String, *>?, context: JsonSerializationContext) {
        // The SDK version is a fixed string literal, while the app version is read from the
        // package info on each call.
        jsonObject.add("sdkVersion", JsonPrimitive("2.0.8"))
        jsonObject.add("appVersion", JsonPrimitive(versionProvider.packageInfo.versionName))
    }
}
