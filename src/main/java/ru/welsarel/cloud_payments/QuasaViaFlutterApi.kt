/*
 * Sends payment outcomes from the host to Dart over pigeon-named BasicMessageChannels. Each call
 * builds a channel on the stored messenger with the shared StandardMessageCodec and sends its one
 * argument wrapped in a list. The reply goes to a handler that turns it into a Result for the
 * caller's callback, and both handlers decode replies in the same way.
 */
package ru.welsarel.cloud_payments

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

class QuasaViaFlutterApi(private val binaryMessenger: BinaryMessenger) {
    companion object {
        /**
         * Created on first access and then reused by every channel this class builds.
         */
        private val codecLazy =
                kotlin.lazy {
                    QuasaViaFlutterApi.createCodec()
                }

        private fun createCodec(): MessageCodec<Any?> {
            return StandardMessageCodec()
        }

        /**
         * A reply list with more than one element is read as code, message and details and becomes
         * a PaymentException failure. A list of size zero or one, e.g. [null], counts as success.
         * Any reply that is not a list, null included, becomes the failure that PaymentErrors
         * builds for the channel name.
         */
        private fun handlePaymentFailedReply(callback: (Result<Unit>) -> Unit, channelName: String, message: Any?) {
            val result = if (message is List<*>) {
                if (message.size > 1) {
                    val code = message[0] as String
                    val errorMessage = message[1] as String
                    val errorDetails = message[2] as String?
                    Result.failure(PaymentException(code, errorMessage, errorDetails))
                }else{
                    Result.success(Unit)
                }
            } else {
                Result.failure(PaymentErrors.fromChannel(channelName))
            }
            callback(result)
        }

        /**
         * Decodes the reply exactly as handlePaymentFailedReply does, so both calls report errors
         * to their callbacks alike.
         */
        private fun handlePaymentFinishedReply(callback: (Result<Unit>) -> Unit, channelName: String, message: Any?) {
            val result = if (message is List<*>) {
                if (message.size > 1) {
                    val code = message[0] as String
                    val errorMessage = message[1] as String
                    val errorDetails = message[2] as String?
                    Result.failure(PaymentException(code, errorMessage, errorDetails))
                }else{
                    Result.success(Unit)
                }
            } else {
                Result.failure(PaymentErrors.fromChannel(channelName))
            }
            callback(result)
        }

        /**
         * Delegates to codecLazy, so reading codec never builds a second instance.
         */
        val codec: MessageCodec<Any?> by codecLazy
    }

    fun onPaymentFailed(
        errorMessageArg: String,
        callback: (Result<Unit>) -> Unit
    ) {
        // This name must match the one the Dart side registers, or the reply falls into the
        // channel-error branch.
        val channelName = "dev.flutter.pigeon.cloud_payments.FApi.onPaymentFailed"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        // The reply arrives asynchronously, so the callback runs later, not before this method
        // returns.
        channel.send(listOf(errorMessageArg)) {
            handlePaymentFailedReply(callback, channelName, it)
        }
    }
    fun onPaymentFinished(
        transactionIdArg: Long,
        callback: (Result<Unit>) -> Unit
    ) {
        val channelName = "dev.flutter.pigeon.cloud_payments.FApi.onPaymentFinished"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        // The transaction id travels as a one-element list, the same shape as the failure message.
        channel.send(listOf(transactionIdArg)) {
            handlePaymentFinishedReply(callback, channelName, it)
        }
    }
}
