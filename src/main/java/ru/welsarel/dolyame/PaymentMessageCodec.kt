/*
 * Extends the standard codec with five message types. Each is written as a one-byte tag followed
 * by its toList() list, and readValueOfType maps the tag back, reads the list and rebuilds the
 * object with fromList. Because the list goes back through writeValue, nested items are tagged
 * too. Untagged values fall through to the base codec.
 */
package ru.welsarel.dolyame

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** Codec for the message classes exchanged over the dolyame channel. */
internal object PaymentMessageCodec : StandardMessageCodec() {
  /**
   * Byte is signed, so each tag here is the written value minus 256. For example, 129 is read back
   * as -127.
   */
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      (-128).toByte() -> {
        // If the payload is not a list, the as? cast yields null and the decoded value is null
        // rather than an exception.
        return (readValue(buffer) as? List<Any?>)?.let {
          Customer.fromList(it)
        }
      }
      (-127).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          OrderMessage.fromList(it)
        }
      }
      (-126).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          OrderItemMessage.fromList(it)
        }
      }
      (-125).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          Partner.fromList(it)
        }
      }
      (-124).toByte() -> {
        return (readValue(buffer) as? List<Any?>)?.let {
          PaymentConfiguration.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)    {
    when (value) {
      is Customer -> {
        // write keeps only the low byte of its int argument, so 128 goes out as the byte that is
        // read back as -128.
        stream.write(128)
        writeValue(stream, value.toList())
      }
      is OrderMessage -> {
        stream.write(129)
        writeValue(stream, value.toList())
      }
      is OrderItemMessage -> {
        stream.write(130)
        writeValue(stream, value.toList())
      }
      is Partner -> {
        stream.write(131)
        writeValue(stream, value.toList())
      }
      is PaymentConfiguration -> {
        stream.write(132)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
