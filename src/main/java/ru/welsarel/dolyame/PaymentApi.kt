/*
 * Sends a payment outcome from Android to Flutter over a BasicMessageChannel with the standard
 * codec, as a one-element list holding the enum's raw Int, and turns the reply into a Result.
 */
package ru.welsarel.dolyame

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

class PaymentApi(private val binaryMessenger: BinaryMessenger) {
  companion object {
    /**
     * The codec used by PaymentApi.
     */
    val codec: MessageCodec<Any?> by lazy {
      StandardMessageCodec()
    }
  }
  fun onFinishImpl(paymentResultArg: PaymentResult, callback: (Result<Unit>) -> Unit)
{
    val channelName = "dev.flutter.pigeon.dolyame.FApi.onFinishImpl"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
    channel.send(listOf(paymentResultArg.raw)) {
      if (it is List<*>) {
        // A longer list is read as error code, message and details, while an empty or one-element
        // list counts as success.
        if (it.size > 1) {
          callback(Result.failure(DolyameException(it[0] as String, it[1] as String, it[2] as String?)))
        } else {
          callback(Result.success(Unit))
        }
      } else {
        // Any reply that is not a list, null included, is reported as a channel error.
        callback(Result.failure(DolyameException("channel-error",  "Unable to establish connection on channel.", "")))
      }
    }
  }
}
