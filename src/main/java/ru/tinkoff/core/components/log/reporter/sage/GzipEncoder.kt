/*
 * Gzips a string in memory as UTF-8; closing the writer through use writes the gzip trailer before
 * the bytes are read.
 */
package ru.tinkoff.core.components.log.reporter.sage

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

class GzipEncoder {

    fun gzip(string: String): ByteArray {
        val stream = ByteArrayOutputStream()
        GZIPOutputStream(stream).bufferedWriter().use { it.write(string) }
        return stream.toByteArray()
    }
}
