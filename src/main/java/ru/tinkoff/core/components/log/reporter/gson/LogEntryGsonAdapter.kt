/*
 * Serializes a LogEntry into a flat Gson JsonObject holding the core fields, an optional client
 * timestamp, the project params, the additional sage params and finally the entry's own params
 * through the appender. Because JsonObject.add replaces an existing key, a later source overwrites
 * an earlier property with the same name.
 */
package ru.tinkoff.core.components.log.reporter.gson

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import ru.tinkoff.core.components.log.LogEntry
import ru.tinkoff.core.components.log.ThreadLocalDelegate
import ru.tinkoff.core.components.log.reporter.sage.SageAdditionalParams
import java.lang.reflect.Type
import java.text.DateFormat
import java.util.Date

internal class LogEntryGsonAdapter(
    private val sageAdditionalParamsProvider: () -> SageAdditionalParams,
    private val entryParamsAppender: GsonLogAppender,
    dateFormatInitializer: () -> DateFormat,
) : JsonSerializer<LogEntry> {

    /**
     * DateFormat is not thread-safe, so the initializer is passed to the delegate instead of
     * sharing a single instance.
     */
    private val dateFormat: DateFormat by ThreadLocalDelegate(initializer = dateFormatInitializer)


    private fun isTimeUnsynced(src: LogEntry): Boolean {
        // Returns false only when params maps isTimeSynced to true; a missing map or a missing key
        // counts as unsynced.
        return !(src.params?.containsKey("isTimeSynced") == true && src.params["isTimeSynced"] as Boolean)
    }

    /**
     * Levels 1 and 2 both map to DEBUG, and any value outside 1..6 throws
     * IllegalArgumentException, which fails the whole serialization.
     */
    private fun levelName(level: Int): String {
        return when (level) {
            1, 2 -> "DEBUG"
            3 -> "INFO"
            4 -> "WARN"
            5 -> "ERROR"
            6 -> "FATAL"
            else -> throw IllegalArgumentException("Unknown log level!")
        }
    }

    override fun serialize(src: LogEntry, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The provider is called on every serialize, so each entry gets the sage params current at
        // that moment.
        val sageAdditionalJson = context.serialize(sageAdditionalParamsProvider()) as JsonObject
        return JsonObject().apply {

            addProperty("message", src.message)
            addProperty("timestamp", src.timestamp)
            addProperty("tag", src.tag)
            addProperty("level", levelName(src.level))

            // Добавляем клиентское время только в том случае, когда по нашим понятиям серверное время неверное
            if (isTimeUnsynced(src)) {
                addProperty(
                    "clientTimestamp",
                    dateFormat.format(
                        Date()
                    )
                )
            }
            addProperty("appVersion", src.appVersion)

            // Добавляем параметры проекта, если они заданы
            src.projectParams?.forEach {
                add(it.key, context.serialize(it.value))
            }

            // Additional params ("sage")
            sageAdditionalJson.entrySet().forEach {
                add(it.key, it.value)
            }

            entryParamsAppender.append(this, src.params, context)
        }
    }
}
