/*
 * Wraps another LogSerializer with gzip compression. serialize compresses one serialized entry
 * into a complete gzip stream. deserialize inflates the whole buffer before handing the raw bytes
 * to the wrapped serializer, which then splits them into entries.
 */
package ru.tinkoff.core.components.log.storage

import ru.tinkoff.core.components.log.LogEntry
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Адаптер для zip-ования логов, обертка над [logEntryBytesAdapter] для сжатия/разжатия логов.
 */
internal class GzipEntryAdapter(private val logEntryBytesAdapter: LogSerializer) : LogSerializer {

    override fun deserialize(byteArray: ByteArray): List<LogEntry> {
        val byteArrayInputStream = ByteArrayInputStream(byteArray)
        // GZIPInputStream reads gzip members placed end to end as one stream, so separately
        // compressed entries joined together inflate to their concatenated bytes.
        return GZIPInputStream(byteArrayInputStream).use { gzipStream ->
            val inputEntryBytes = gzipStream.readBytes()
            logEntryBytesAdapter.deserialize(inputEntryBytes)
        }
    }

    override fun serialize(entry: LogEntry): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // close writes the remaining deflate data and the trailer, so the array is taken only
        // after use ends. Reading it inside the block would yield an incomplete stream.
        GZIPOutputStream(byteArrayOutputStream).use { gzipStream ->
            val serializedEntryBytes = logEntryBytesAdapter.serialize(entry)
            gzipStream.write(serializedEntryBytes)
        }
        return byteArrayOutputStream.toByteArray()
    }
}
