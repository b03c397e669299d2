package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl.utils

/**
 * Array helpers of the card reader.
 */
internal object ByteArrayUtils {
    /** The bytes from startIndex (inclusive) to endIndex (exclusive), both clamped to the array. */
    fun subarray(source: ByteArray, startIndex: Int, endIndex: Int): ByteArray =
        source.copyOfRange(startIndex.coerceIn(0, source.size), endIndex.coerceIn(startIndex.coerceIn(0, source.size), source.size))

    fun <T> addAll(first: Array<T>, vararg second: T): Array<T> = first + second
}
