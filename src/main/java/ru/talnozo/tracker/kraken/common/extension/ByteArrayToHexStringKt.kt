/*
 * Renders bytes as lowercase two-digit hex; for example, [10, -1] becomes "0aff".
 */
package ru.talnozo.tracker.kraken.common.extension

fun ByteArray.toHexString(): String {
    val result = StringBuilder(size * 2)

    forEach { it ->
        val value = it and 0xFF
        val hexString = Integer.toHexString(value)

        // Values below 16 give one digit, so a zero is prepended to keep two per byte.
        if (hexString.length == 1)
            result.append("0")

        result.append(hexString)
    }

    return result.toString()
}
