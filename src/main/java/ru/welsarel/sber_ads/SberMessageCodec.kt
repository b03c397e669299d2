/*
 * Extends Flutter's StandardMessageCodec with five message classes. Each one is written as a
 * one-byte tag followed by its toList form, and it is read back by matching the tag and calling
 * the class's fromList. The tags 128 to 132 are written as ints but come back as the signed bytes
 * -128 to -124, so each write branch pairs with the read branch for the same class.
 */
package ru.welsarel.sber_ads

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal object SberMessageCodec : StandardMessageCodec() {
  /**
   * If the value after a known tag is not a list, the as? cast yields null and the whole value
   * decodes as null.
   */
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      (-128).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          EcommProductMessage.fromList(it)
        }
      }
      (-127).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          EcommerceActionMessage.fromList(it)
        }
      }
      (-126).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          ECommerceParams.fromList(it)
        }
      }
      (-125).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          ECommercePromo.fromList(it)
        }
      }
      (-124).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          Settings.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is EcommProductMessage -> {
        stream.write(128)
        writeValue(stream, value.toList())
      }
      is EcommerceActionMessage -> {
        stream.write(129)
        writeValue(stream, value.toList())
      }
      is ECommerceParams -> {
        stream.write(130)
        writeValue(stream, value.toList())
      }
      is ECommercePromo -> {
        stream.write(131)
        writeValue(stream, value.toList())
      }
      is Settings -> {
        stream.write(132)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
