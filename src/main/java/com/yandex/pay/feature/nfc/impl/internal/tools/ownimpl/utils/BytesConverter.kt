package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils

/**
 * Conversions between bytes, hex text and numbers.
 */
internal object BytesConverter {
    /** Big-endian: {0x01, 0x02} gives 258. */
    fun byteArrayToInt(bytes: ByteArray): Int = bytes.fold(0) { value, byte -> (value shl 8) or (byte.toInt() and 0xff) }

    /** Upper-case hex with no separators; null gives an empty string. */
    fun bytesToStringNoSpace(bytes: ByteArray?): String =
        bytes?.joinToString("") { "%02X".format(it.toInt() and 0xff) }.orEmpty()

    fun hexToBytes(hex: String): ByteArray = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
