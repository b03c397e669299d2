/*
 * Serializes a LogEntry into one flat JSON object. It first writes the fixed fields: message,
 * timestamp, tag, a text level, the device's current time, and the throwable message. It then
 * copies in every top-level field of the provider's extra parameters. Finally, it passes the
 * object and the entry's params to the CompositeJsonAppender. Because the extras are added after
 * the fixed fields, an extra key with the same name replaces the fixed value.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.tinkoff.core.components.log.LogEntry
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.CompositeJsonAppender
import ru.tinkoff.dolyame.sdk.internal.core.logger.sage.SageAdditionalParamsProvider

internal class LogEntrySerializer(
    private val sageAdditionalParamsProvider: SageAdditionalParamsProvider,
    private val entryParamsAppender: CompositeJsonAppender
) : JsonSerializer<LogEntry> {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale("RU"))

    override fun serialize(
        src: LogEntry,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // The provider's value must serialize to a JSON object; any other JSON shape makes this
        // cast throw ClassCastException.
        val additionalParamsJson = context.serialize(sageAdditionalParamsProvider()) as JsonObject
        val resultJsonObject = JsonObject()
        resultJsonObject.addProperty("message", src.message)
        resultJsonObject.addProperty("timestamp", src.timestamp)
        resultJsonObject.addProperty("tag", src.tag)
        // Числовой уровень лога в строковое представление
        val levelString = when (src.level) {
            1, 2 -> "DEBUG"
            3 -> "INFO"
            4 -> "WARN"
            5 -> "ERROR"
            6 -> "FATAL"
            else -> throw IllegalArgumentException("Unknown log level!")
        }
        resultJsonObject.addProperty("level", levelString)
        // This is the time of serialization, not the entry's own timestamp.
        resultJsonObject.addProperty(
            "clientTimestamp",
            dateFormat.format(Date())
        )
        resultJsonObject.addProperty("throwableMessage", src.throwableMessage)
        additionalParamsJson.entrySet().forEach {
            resultJsonObject.add(
                it.key,
                it.value
            )
        }
        entryParamsAppender.append(resultJsonObject, src.params, context)
        return resultJsonObject
    }
}
