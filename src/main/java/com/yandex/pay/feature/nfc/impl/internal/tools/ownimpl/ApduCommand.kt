/*
 * Builds the byte form of a short command APDU: a four-byte header of CLA, INS, P1 and P2, then a
 * one-byte length and the data when there is data, then a one-byte Le. One constructor takes P1
 * and P2 from the caller and carries no data. The other takes P1 and P2 from the CommandCode
 * together with a data payload. toBytes first computes the exact size, then fills a fixed-capacity
 * stream that throws once it is full.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools.ownimpl

import java.io.IOException
import java.io.OutputStream

internal class ApduCommand {

    private var cla = 0
    private var ins = 0
    private var p1 = 0
    private var p2 = 0
    private var dataLength = 0
    private var data: ByteArray = byteArrayOf()
    private var le = 0
    private var valid = false

    constructor(
        pEnum: CommandCode,
        p1: Int,
        p2: Int,
        le: Int,
    ) {
        cla = pEnum.cla
        ins = pEnum.ins
        this.p1 = p1
        this.p2 = p2
        this.le = le
        valid = true
    }

    private fun header() =
        byteArrayOf(cla.toByte(), ins.toByte(), p1.toByte(), p2.toByte())

    constructor(
        pEnum: CommandCode,
        data: ByteArray,
        le: Int,
    ) {
        cla = pEnum.cla
        ins = pEnum.ins
        p1 = pEnum.p1
        p2 = pEnum.p2
        dataLength = data.size
        this.data = data
        this.le = le
        valid = true
    }

    fun toBytes(): ByteArray {
        // For SELECT with a 7-byte AID and le 0 this is 4 + 8 + 1 = 13 bytes, and READ_RECORD with
        // no data gives 4 + 1 = 5.
        val size = 4 +
                (if (data.isNotEmpty()) {
                    data.size + 1
                } else {
                    0
                }) +
                (if (le >= 0) 1 else 0)

        return FixedByteArrayOutputStream(size).use { byteStream ->
            byteStream.write(header())
            if (data.isNotEmpty()) {
                // toByte keeps only the low 8 bits of the data size as the Lc byte.
                byteStream.write(data.size.toByte())
                byteStream.write(data)
            }
            if (le != -1) {
                // Le 0 is sent as a single 0x00 byte, which asks the card for up to 256 response
                // bytes.
                byteStream.write((le and 0xff).toByte())
            }
            byteStream.toByteArray()
        }
    }

    /**
     * Output stream whose capacity is fixed at construction; writing past it throws IOException
     * instead of growing the buffer.
     */
    private class FixedByteArrayOutputStream(
        size: Int,
    ) : OutputStream() {
        private var count = 0
        private var buffer: ByteArray = ByteArray(size)

        fun write(i: Byte) {
            if (count >= buffer.size) {
                throw IOException("stream was teared")
            }
            buffer[count] = i
            count += 1
        }

        override fun write(i: Int) {
            write((i shr 24 and 0xff).toByte())
            write((i shr 16 and 0xff).toByte())
            write((i shr 8 and 0xff).toByte())
            write((i and 0xff).toByte())
        }

        override fun write(b: ByteArray) {
            write(b, 0, b.size)
        }

        override fun write(b: ByteArray, off: Int, len: Int) {
            for (i in off until len) {
                write(b[i])
            }
        }

        override fun close() {
        }

        /**
         * Returns only the bytes written so far, not the whole buffer.
         */
        fun toByteArray(): ByteArray {
            return buffer.copyOf(count)
        }
    }

    private companion object
}
