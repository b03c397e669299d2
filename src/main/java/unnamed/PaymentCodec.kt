/*
 * Encodes YPBillingContact as tag 128 and PaymentResultWrapper as tag 129, each followed by its
 * list form, and decodes those tags back; all else uses the standard codec.
 */
package unnamed

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal object PaymentCodec : StandardMessageCodec() {
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    return when (type) {
      (-128).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          YPBillingContact.fromList(it)
        }
      }
      (-127).toByte() -> {
        (readValue(buffer) as? List<Any?>)?.let {
          PaymentResultWrapper.fromList(it)
        }
      }
      else -> super.readValueOfType(type, buffer)
    }
  }
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
    when (value) {
      is YPBillingContact -> {
        stream.write(128)
        writeValue(stream, value.toList())
      }
      is PaymentResultWrapper -> {
        stream.write(129)
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
