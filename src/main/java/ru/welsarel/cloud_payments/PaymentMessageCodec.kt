/*
 * Extends Flutter's StandardMessageCodec so that the three message classes can cross a channel.
 * Each one is written as a one-byte tag followed by its toList form. When reading, a known tag
 * decodes the list that follows back into the matching class. Any other value uses the standard
 * encoding.
 */
package ru.welsarel.cloud_payments

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal class PaymentMessageCodec private constructor() : StandardMessageCodec() {

    /**
     * If the value after a known tag is not a list, the result is null rather than an error.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        PAYMENT_CONFIG -> (readValue(buffer) as? List<Any?>)?.let {
            PaymentConfigMessage.fromList(it)
        }

        PAYMENT_DATA -> (readValue(buffer) as? List<Any?>)?.let {
            PaymentDataMessage.fromList(it)
        }

        PAYER -> (readValue(buffer) as? List<Any?>)?.let {
            PayerMessage.fromList(it)
        }

        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?): Unit = when (value) {
        is PaymentConfigMessage -> {
            stream.write(PAYMENT_CONFIG.toInt())
            writeValue(stream, value.toList())
        }

        is PaymentDataMessage -> {
            stream.write(PAYMENT_DATA.toInt())
            writeValue(stream, value.toList())
        }

        is PayerMessage -> {
            stream.write(PAYER.toInt())
            writeValue(stream, value.toList())
        }

        else -> super.writeValue(stream, value)
    }

    companion object {
        /**
         * The tag values 128 to 130 lie above the type bytes that the standard codec uses for its
         * built-in types, so they do not clash with them.
         */
        const val PAYMENT_CONFIG: Byte = 0b10000000.toByte()
        const val PAYMENT_DATA: Byte = 0b10000001.toByte()
        const val PAYER: Byte = 0b10000010.toByte()

        /**
         * Because the constructor is private, this shared instance is the only one.
         */
        val instance: PaymentMessageCodec = PaymentMessageCodec()
    }
}
