/*
 * Sends host-to-Dart notifications for sign-in success, error and cancellation over Flutter
 * BasicMessageChannels. Each call builds a channel name from a fixed prefix, the method name and
 * an optional suffix. It sends its arguments encoded with the shared StandardMessageCodec, then
 * passes Dart's reply to a companion handler that turns it into a Result for the caller's
 * callback. The three handlers decode replies by the same rule.
 */
package ru.welsarel.vk_id

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/**
 * An empty messageChannelSuffix adds nothing to channel names, while a non-empty one lets
 * instances talk on separate channels.
 */
class VkIdFlutterApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {

    companion object {
        /** The codec used by VkIdFlutterApi. */
        val codec: MessageCodec<Any?> by lazy {
            StandardMessageCodec()
        }
        /** A reply with more than one element carries an error code, message and details. */
        private fun handleSuccessReply(callback: (Result<Unit>) -> Unit, channelName: String, it: Any?) {
                // Examples: a reply of an empty or one-element list gives success; ["code", "msg",
                // null] gives failure with FlutterError("code", "msg", null); a reply that is not
                // a List, such as null, gives a failure built by VkIdErrors.channelError.
                val result = if (it is List<*>) {
                    if (it.size > 1) {
                        Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
                    }else{
                        Result.success(Unit)
                    }
                } else {
                    Result.failure(VkIdErrors.channelError(channelName))
                }
                callback(result)
            }
        private fun handleCancelReply(callback: (Result<Unit>) -> Unit, channelName: String, it: Any?) {
                val result = if (it is List<*>) {
                    if (it.size > 1) {
                        Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
                    }else{
                        Result.success(Unit)
                    }
                } else {
                    Result.failure(VkIdErrors.channelError(channelName))
                }
                callback(result)
            }
        private fun handleErrorReply(callback: (Result<Unit>) -> Unit, channelName: String, it: Any?) {
                val result = if (it is List<*>) {
                    if (it.size > 1) {
                        Result.failure(FlutterError(it[0] as String, it[1] as String, it[2] as String?))
                    }else{
                        Result.success(Unit)
                    }
                } else {
                    Result.failure(VkIdErrors.channelError(channelName))
                }
                callback(result)
            }
    }
    fun onSuccess(accessTokenArg: String, callback: (Result<Unit>) -> Unit) {
        // For example, suffix "a" gives "dev.flutter.pigeon.vk_id.FApi.onSuccess.a", and an empty
        // suffix leaves no trailing dot.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.vk_id.FApi.onSuccess$separatedMessageChannelSuffix"
        // A new channel object is made on each call, and the same messenger and name route it to
        // the same Dart handler.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        // The token is wrapped in a one-element list, and the trailing block runs when Dart
        // replies.
        channel.send(listOf(accessTokenArg)) {
            handleSuccessReply(callback, channelName, it)
        }
    }
    fun onError(errorArg: String, callback: (Result<Unit>) -> Unit) {
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.vk_id.FApi.onError$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        // The error description goes as a one-element list, matching how onSuccess sends its
        // argument.
        channel.send(listOf(errorArg)) {
            handleErrorReply(callback, channelName, it)
        }
    }
    fun onCancel(callback: (Result<Unit>) -> Unit) {
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.vk_id.FApi.onCancel$separatedMessageChannelSuffix"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        // onCancel has no arguments, so it sends null rather than a list.
        channel.send(null) {
            handleCancelReply(callback, channelName, it)
        }
    }
}
