// The start's notation for values that Dart sends and receives, and the codec of the Dart side. The notation is
// JSON's (null, true, 1, 2.5, "text", [..], {key: value}) plus a Pigeon object written as its codec tag and its
// field list: #128["id", 1]. Integers that fit 32 bits are sent as int, larger ones as long, as Dart does.
package ru.galsavia.start

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * A Pigeon object as the codec carries it: a type byte of 128 or more, followed by its fields as
 * one list.
 */
data class Tagged(val tag: Int, val fields: List<Any?>)

object DartCodec : StandardMessageCodec() {
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value is Tagged) {
            // Writes the tag as the type byte and then the fields as an ordinary list, which is
            // the shape readValueOfType reads back.
            stream.write(value.tag)
            writeValue(stream, value.fields)
        } else {
            super.writeValue(stream, value)
        }
    }

    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        // Masks the signed byte to 0..255. For example, byte -128 becomes 128, which counts as a
        // Pigeon tag.
        val tag = type.toInt() and 0xff
        return if (tag >= 128) Tagged(tag, readValue(buffer) as List<Any?>) else super.readValueOfType(type, buffer)
    }
}

/**
 * Parses exactly one value; end() rejects any non-blank text left after it.
 */
fun parseValue(text: String): Any? = ValueParser(text).run { value().also { end() } }

/**
 * Gives the notation parseValue reads. For example, Tagged(128, ["id", 1]) prints as #128["id",
 * 1]. Byte arrays print as hex and cannot be read back.
 */
fun formatValue(value: Any?): String = when (value) {
    null -> "null"
    is String -> "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\""
    is Tagged -> "#${value.tag}" + formatValue(value.fields)
    is List<*> -> value.joinToString(", ", "[", "]") { formatValue(it) }
    is Map<*, *> -> value.entries.joinToString(", ", "{", "}") { formatValue(it.key) + ": " + formatValue(it.value) }
    is ByteArray -> value.joinToString(" ", "bytes[", "]") { "%02x".format(it) }
    else -> value.toString()
}

/**
 * A recursive-descent reader over `text`, with `pos` as the shared cursor that each method moves
 * past what it consumed.
 */
private class ValueParser(val text: String) {
    var pos = 0

    fun end() {
        skip()
        require(pos == text.length) { "unexpected '${text.substring(pos)}'" }
    }

    fun value(): Any? {
        skip()
        val c = text.getOrNull(pos) ?: error("value expected")
        return when {
            c == '"' -> string()
            c == '[' -> list(']')
            // A map is read as a flat list and then paired. {"a": 1, "b": 2} gives ["a", 1, "b",
            // 2], which becomes {a=1, b=2}.
            c == '{' -> list('}').chunked(2).associate { it[0] to it[1] }
            c == '#' -> {
                pos++
                val tag = number() as Int
                skip()
                require(text.getOrNull(pos) == '[') { "a Pigeon object's field list expected after #$tag" }
                Tagged(tag, list(']'))
            }
            c == '-' || c.isDigit() -> number()
            else -> when (val word = text.substring(pos).takeWhile { it.isLetter() }.also { pos += it.length }) {
                "null" -> null
                "true" -> true
                "false" -> false
                else -> error("unknown word '$word'")
            }
        }
    }

    fun list(close: Char): List<Any?> {
        pos++
        val items = mutableListOf<Any?>()
        while (true) {
            skip()
            if (text.getOrNull(pos) == close) return items.also { pos++ }
            items += value()
            skip()
            // Separators are optional, and a comma or a colon is skipped alike, so [1 2] also
            // reads as two items.
            if (text.getOrNull(pos) == ',' || text.getOrNull(pos) == ':') pos++
        }
    }

    fun number(): Any {
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] in "-+.eE")) pos++
        val word = text.substring(start, pos)
        // Takes the narrowest type that fits: "7" gives Int, "3000000000" gives Long, "2.5" gives
        // Double.
        return word.toIntOrNull() ?: word.toLongOrNull() ?: word.toDouble()
    }

    fun string(): String {
        val out = StringBuilder()
        pos++
        while (text[pos] != '"') {
            // After a backslash, 'n' gives a newline and any other character is taken as is, so \"
            // yields a quote and \\ yields a backslash.
            if (text[pos] == '\\') {
                pos++
                out.append(if (text[pos] == 'n') '\n' else text[pos])
            } else {
                out.append(text[pos])
            }
            pos++
        }
        // Steps past the closing quote.
        pos++
        return out.toString()
    }

    fun skip() {
        while (pos < text.length && text[pos].isWhitespace()) pos++
    }
}
