/*
 * Adds the partners flow value to JSON log records under "partnersFlow", taken from the locally
 * held config.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.logger.params

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender
import ru.tinkoff.dolyame.sdk.internal.data.LocalConfigHandler
import ru.tinkoff.dolyame.sdk.internal.model.BuiltInConfig

internal class PartnersFlowParamsAppender(
    private val localConfigHandler: LocalConfigHandler,
) : GsonLogAppender {

    override fun append(jsonObject: JsonObject, params: Map<String, *>?, context: JsonSerializationContext) {
        val config = localConfigHandler.config
        // The key is left out entirely, not written empty, when no config is loaded yet or when
        // the config is the built-in one.
        if (config != null && config !is BuiltInConfig) {
            jsonObject.add(
                "partnersFlow",
                JsonPrimitive(config.partnersFlow.value)
            )
        }
    }
}
