/*
 * Sends calls from Kotlin to Dart over named channels encoded with PaymentCodec and turns each
 * asynchronous reply into a Result passed to the caller's callback. A reply list of more than one
 * element carries an error as code, message and details; a one-element list carries success and
 * the return value; anything else is reported as a channel error.
 */
package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Generated class from Pigeon that represents Flutter messages that can be called from Kotlin. */
class PaymentApi(private val binaryMessenger: BinaryMessenger) {
    companion object {
        /** The codec used by PaymentApi. */
        val codec: MessageCodec<Any?> by lazy {
            PaymentCodec
        }
    }

    fun onResult(
        resultArg: PaymentResultWrapper,
        callback: (Result<Unit>) -> Unit
    ) {
        val channelName = "dev.flutter.pigeon.yandex_pay.FApi.onResult"
        // A new channel object is built on every call, while the codec is shared and created
        // lazily once.
        val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
        channel.send(listOf(resultArg)) {
            if (it is List<*>) {
                if (it.size > 1) {
                    callback(Result.failure(ApiError(it[0] as String, it[1] as String, it[2] as String?)))
                } else {
                    callback(Result.success(Unit))
                }
            } else {
                // Any reply that is not a list, including null, lands here.
                callback(Result.failure(ApiError("channel-error", "Unable to establish connection on channel.", "")))
            }
        }
    }

    fun requestPaymentUrl(callback: (Result<String>) -> Unit) {
        val channelName = "dev.flutter.pigeon.yandex_pay.FApi.requestPaymentUrl"
        val channel = BasicMessageChannel(binaryMessenger, channelName, codec)
        channel.send(null) {
            if (it is List<*>) {
                if (it.size > 1) {
                    callback(Result.failure(ApiError(it[0] as String, it[1] as String, it[2] as String?)))
                } else if (it[0] == null) {
                    callback(Result.failure(ApiError("null-error", "Flutter api returned null value for non-null return value.", "")))
                } else {
                    val output = it[0] as String
                    callback(Result.success(output))
                }
            } else {
                callback(Result.failure(ApiError("channel-error", "Unable to establish connection on channel.", "")))
            }
        }
    }
}
