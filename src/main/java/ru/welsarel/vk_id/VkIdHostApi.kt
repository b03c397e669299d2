/*
 * Declares the Dart-to-host initialize call and wires it to a message channel. setUp registers a
 * handler on a channel named from a fixed prefix and an optional suffix. The handler unpacks two
 * string arguments and calls the implementation. It then replies with a list: a single null on
 * success, or VkIdErrors.errorToList's result for any Throwable. Passing a null api removes the
 * handler.
 */
package ru.welsarel.vk_id

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

/** Interface that represents a handler of messages from Flutter. */
interface VkIdHostApi {
    fun initialize(clientId: String, clientSecret: String)

    companion object {
        /** The codec used by VkIdHostApi. */
        val codec: MessageCodec<Any?> by lazy {
            StandardMessageCodec()
        }
        /** Sets up an instance of `VkIdHostApi` to handle messages through the `binaryMessenger`. */
        fun setUp(binaryMessenger: BinaryMessenger, api: VkIdHostApi?, messageChannelSuffix: String = "") {
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.vk_id.HApi.initialize$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        val args = message as List<Any?>
                        val clientIdArg = args[0] as String
                        val clientSecretArg = args[1] as String
                        val wrapped: List<Any?> = try {
                            api.initialize(clientIdArg, clientSecretArg)
                            // A one-element list holding null marks success with no return value.
                            listOf(null)
                        } catch (exception: Throwable) {
                            // Any throwable from the implementation is caught and turned into a
                            // list reply, so Dart still receives an answer.
                            VkIdErrors.errorToList(exception)
                        }
                        reply.reply(wrapped)
                    }
                } else {
                    // Clearing the handler stops messages on this channel from reaching a
                    // previously registered api.
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
