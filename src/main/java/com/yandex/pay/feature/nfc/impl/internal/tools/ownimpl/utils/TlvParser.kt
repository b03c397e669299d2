package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils

import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.enums.EmvTag
import com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.models.TlvTag
import java.io.ByteArrayInputStream

/**
 * The card reader's BER-TLV parser: finds tags in a card's answer (descending into constructed
 * tags, in the order they come) and reads data object lists (tag and length, no value). Bytes that
 * do not form a whole TLV, such as the status word at the end of an answer, end the parse.
 */
internal class TlvParser {

    /** One tag with its value. */
    class Tlv(private val tag: TlvTag, private val value: ByteArray) {
        fun getTag(): TlvTag = tag

        fun getValueBytes(): ByteArray = value
    }

    /** One entry of a data object list: the tag the card asks for and the length it wants. */
    class TagAndLength(val tag: TlvTag, val length: Int)

    /** The value of the first of the tags found, or null. */
    fun getValue(bytArrOfTLV: ByteArray, matchByteTags: Array<TlvTag>): ByteArray? =
        getlistTLV(bytArrOfTLV, matchByteTags).firstOrNull()?.getValueBytes()

    fun getValue(bytArrOfTLV: ByteArray, matchByteTags: TlvTag): ByteArray? = getValue(bytArrOfTLV, arrayOf(matchByteTags))

    fun getValue(bytArrOfTLV: ByteArray, firstTag: TlvTag, secondTag: TlvTag): ByteArray? =
        getValue(bytArrOfTLV, arrayOf(firstTag, secondTag))

    /** Every occurrence of the tags, in the order they come. */
    fun getlistTLV(bytArrOfTLV: ByteArray, matchByteTags: Array<TlvTag>): List<Tlv> {
        val found = ArrayList<Tlv>()
        collect(bytArrOfTLV, matchByteTags.toList(), found)
        return found
    }

    fun parseTagAndLength(dol: ByteArray?): List<TagAndLength> {
        val entries = ArrayList<TagAndLength>()
        if (dol == null) return entries
        val stream = ByteArrayInputStream(dol)
        while (stream.available() > 0) {
            val tag = readTag(stream) ?: break
            val length = readLength(stream) ?: break
            entries.add(TagAndLength(tag, length))
        }
        return entries
    }

    /** The total length of the values a data object list asks for. */
    fun getLength(list: List<TagAndLength>): Int = list.sumOf { it.length }

    private fun collect(bytes: ByteArray, tags: List<TlvTag>, found: MutableList<Tlv>) {
        val stream = ByteArrayInputStream(bytes)
        while (stream.available() > 0) {
            val tag = readTag(stream) ?: return
            val length = readLength(stream) ?: return
            if (length > stream.available()) return
            val value = ByteArray(length).also { stream.read(it) }
            if (tag in tags) found.add(Tlv(tag, value))
            if (tag.isConstructed) collect(value, tags, found)
        }
    }

    private fun readTag(stream: ByteArrayInputStream): TlvTag? {
        var first = stream.read()
        // 00 and FF are padding between objects.
        while (first == 0x00 || first == 0xFF) first = stream.read()
        if (first < 0) return null
        val id = mutableListOf(first.toByte())
        if (first and 0x1F == 0x1F) {
            do {
                val next = stream.read()
                if (next < 0) return null
                id.add(next.toByte())
            } while (next and 0x80 != 0)
        }
        return EmvTag(id.toByteArray())
    }

    private fun readLength(stream: ByteArrayInputStream): Int? {
        val first = stream.read()
        if (first < 0) return null
        if (first and 0x80 == 0) return first
        var length = 0
        repeat(first and 0x7F) {
            val next = stream.read()
            if (next < 0) return null
            length = (length shl 8) or next
        }
        return length
    }
}
