/*
 * Encodes one LogEntry as a flat sequence of DataOutputStream fields, and decodes a byte array
 * holding any number of such records back into a list. serialize writes a single record.
 * deserialize loops until the input is used up, so records laid end to end read back in order.
 * Both maps go through writeMap and readMap, where each value is prefixed with a tag from
 * typeTagOf that readValue switches on. Write order and read order must therefore match field for
 * field.
 */
package ru.tinkoff.core.components.log.storage

import com.google.gson.Gson
import ru.tinkoff.core.components.log.LogEntry
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/**
 * Адаптер для сериализации [LogEntry] в бинарный формат.
 *
 * Формат записи:
 *
 *   [UTF] timestamp
 *   [Int] level
 *   [UTF] tag
 *   [UTF] message
 *   [Boolean] hasThrowable
 *   [UTF] throwableMessage (если hasThrowable == true)
 *   [UTF] appVersion
 *   [Int] paramsCount (-1 если params == null)
 *     для каждого параметра:
 *       [UTF] key
 *       [Int] typeTag (1=String, 2=Int, 3=Long, 4=Double, 5=Float, 6=Boolean, 7=Any, 8=null)
 *       [...] value
 *   [Int] projectParamsCount (-1 если projectParams == null)
 *     для каждого параметра:
 *       [UTF] key
 *       [Int] typeTag (1=String, 2=Int, 3=Long, 4=Double, 5=Float, 6=Boolean, 7=Any, 8=null)
 *       [...] value
 */
internal class BinaryEntryAdapter(private val gson: Gson) : LogSerializer {

    /**
     * Tag numbers are part of the byte format, so renumbering them makes bytes written earlier
     * decode as the wrong types.
     */
    private companion object {

        const val TYPE_STRING = 1
        const val TYPE_INT = 2
        const val TYPE_LONG = 3
        const val TYPE_DOUBLE = 4
        const val TYPE_FLOAT = 5
        const val TYPE_BOOLEAN = 6
        const val TYPE_OTHER = 7
        const val TYPE_NULL = 8
        /**
         * A count of -1 marks a null map, keeping it distinct from an empty map, which is written
         * with count 0.
         */
        const val NULL_MAP = -1
    }

    override fun deserialize(byteArray: ByteArray): List<LogEntry> {
        val entries = mutableListOf<LogEntry>()
        val inputStream = DataInputStream(ByteArrayInputStream(byteArray))

        // ByteArrayInputStream reports the exact bytes left, so the loop ends cleanly after the
        // last full record. Truncated input makes a read throw EOFException.
        inputStream.use { stream ->
            while (stream.available() > 0) {
                val timestamp = stream.readUTF()
                val level = stream.readInt()
                val tag = stream.readUTF()
                val message = stream.readUTF()

                val hasThrowable = stream.readBoolean()
                // The message field exists in the bytes only when the flag is true, so the flag
                // must be read before it.
                val throwableMessage = if (hasThrowable) stream.readUTF() else null

                // appVersion is read after the optional throwable message and before the maps,
                // mirroring serialize.
                val appVersion = stream.readUTF()

                val paramsCount = stream.readInt()
                val params = if (paramsCount == NULL_MAP) {
                    null
                } else {
                    readMap(stream, paramsCount)
                }

                val projectParamsCount = stream.readInt()
                val projectParams = if (projectParamsCount == NULL_MAP) {
                    null
                } else {
                    readMap(stream, projectParamsCount)
                }

                entries.add(
                    LogEntry(
                        level = level,
                        timestamp = timestamp,
                        tag = tag,
                        message = message,
                        throwableMessage = throwableMessage,
                        appVersion = appVersion,
                        params = params,
                        projectParams = projectParams
                    )
                )
            }
        }

        return entries
    }

    override fun serialize(entry: LogEntry): ByteArray {
        val outputStream = ByteArrayOutputStream()
        val dataOutputStream = DataOutputStream(outputStream)

        // use closes the data stream before toByteArray is read. writeUTF throws
        // UTFDataFormatException for a string whose modified UTF-8 form exceeds 65535 bytes.
        dataOutputStream.use { stream ->
            stream.writeUTF(entry.timestamp)
            stream.writeInt(entry.level)
            stream.writeUTF(entry.tag)
            stream.writeUTF(entry.message)

            val throwableMessage = entry.throwableMessage
            stream.writeBoolean(throwableMessage != null)
            if (throwableMessage != null) {
                stream.writeUTF(throwableMessage)
            }

            stream.writeUTF(entry.appVersion)

            // params must come before projectParams, because deserialize reads the two maps in
            // this order.
            writeMap(entry.params, stream)
            writeMap(entry.projectParams, stream)
        }

        return outputStream.toByteArray()
    }

    /**
     * For example, mapOf("n" to 5) writes count 1, then "n" as a 2-byte length plus 1 byte, then
     * tag 2, then the int 5.
     */
    private fun writeMap(map: Map<String, Any?>?, stream: DataOutputStream) {
        if (map == null) {
            stream.writeInt(NULL_MAP)
            return
        }

        stream.writeInt(map.size)

        map.forEach { (key, value) ->
            stream.writeUTF(key)

            stream.writeInt(typeTagOf(value))

            // Types outside the primitive set are stored as Gson JSON text under tag 7.
            when (value) {
                null -> Unit // только тэг с null
                is String -> stream.writeUTF(value)
                is Int -> stream.writeInt(value)
                is Long -> stream.writeLong(value)
                is Double -> stream.writeDouble(value)
                is Float -> stream.writeFloat(value)
                is Boolean -> stream.writeBoolean(value)
                else -> stream.writeUTF(gson.toJson(value))
            }
        }
    }

    /**
     * Duplicate keys keep the last value, and any negative count other than -1 yields an empty
     * map, since repeat runs zero times.
     */
    private fun readMap(stream: DataInputStream, count: Int): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()

        repeat(count) {
            val key = stream.readUTF()
            map[key] = readValue(stream)
        }

        return map
    }

    private fun readValue(stream: DataInputStream): Any? {
        // Tag 7 and any unknown tag fall to the Gson branch. Parsing to Any gives Gson's generic
        // types, such as maps, lists, strings and doubles, not the original class.
        return when (stream.readInt()) {
            TYPE_STRING -> stream.readUTF()
            TYPE_INT -> stream.readInt()
            TYPE_LONG -> stream.readLong()
            TYPE_DOUBLE -> stream.readDouble()
            TYPE_FLOAT -> stream.readFloat()
            TYPE_BOOLEAN -> stream.readBoolean()
            TYPE_NULL -> null
            else -> gson.fromJson(stream.readUTF(), Any::class.java)
        }
    }

    /**
     * The branch order must stay in step with the when in writeMap, or a tag would announce a
     * payload of another type.
     */
    private fun typeTagOf(value: Any?): Int = when (value) {
        null -> TYPE_NULL
        is String -> TYPE_STRING
        is Int -> TYPE_INT
        is Long -> TYPE_LONG
        is Double -> TYPE_DOUBLE
        is Float -> TYPE_FLOAT
        is Boolean -> TYPE_BOOLEAN
        else -> TYPE_OTHER
    }
}
