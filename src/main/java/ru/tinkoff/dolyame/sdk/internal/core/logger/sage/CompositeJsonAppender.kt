/*
 * Passes one append call on to a list of Gson appenders, so that several sources can add fields to
 * the same log entry JSON object.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.sage

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

internal class CompositeJsonAppender(
    private val delegates: List<ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender>,
) : ru.tinkoff.core.components.log.reporter.gson.GsonLogAppender {
    override fun append(jsonObject: JsonObject, map: Map<String, *>?, context: JsonSerializationContext) {
        // Delegates run in list order on the same object, so a later one can overwrite a key that
        // an earlier one set; an empty list adds nothing.
        delegates.forEach { delegate ->
            delegate.append(jsonObject, map, context)
        }
    }
}
