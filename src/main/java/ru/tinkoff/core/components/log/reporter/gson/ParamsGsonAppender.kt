/*
 * Adds a log entry's params to its JSON. A String under the key system goes to the top level, and
 * every other pair, including a non-String system value, is nested in a params object.
 */
package ru.tinkoff.core.components.log.reporter.gson

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

class ParamsGsonAppender: GsonLogAppender {
    override fun append(jsonObject: JsonObject, map: Map<String, Any?>?, context: JsonSerializationContext) {
        if (map == null) return
        val paramsObject = JsonObject()
        map.forEach { (key, value) ->
            if (key == "system" && value is String) {
                jsonObject.addProperty(key, value)
            } else {
                paramsObject.add(key, context.serialize(value))
            }
        }
        // An empty map, or one holding only a String system value, adds no params key.
        if (paramsObject.size() > 0) jsonObject.add("params", paramsObject)
    }

    private companion object
}
