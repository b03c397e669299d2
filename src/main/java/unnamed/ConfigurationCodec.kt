/*
 * Maps tag 128 to Configuration2 and tag 129 to Merchant, decoding each from the list written
 * after its tag; all other tags and values use the standard codec.
 */
package unnamed

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal object ConfigurationCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      (-128).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          Configuration2.fromList(it)
        }
      }
      (-127).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          Merchant.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is Configuration2 -> {
        stream.write(128)
        // The nested merchant is written as a plain list, not through the Merchant branch, and
        // Configuration2.fromList rebuilds it.
        writeValue(stream, value.toList())
      }
      is Merchant -> {
        stream.write(129)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
