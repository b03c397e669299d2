/*
 * Exposes the host's payWithForm call to Dart. setUp installs a handler on the payWithForm
 * channel, or removes it when api is null. The handler decodes the incoming list with
 * PaymentMessageCodec, calls the api and replies with a list that describes the outcome.
 */
package ru.welsarel.cloud_payments

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Handles messages sent from Flutter.
 */
interface QuasaViaHostApi {
    /**
     * Implementations report failure by throwing, and the channel handler turns the throwable into
     * an error reply.
     */
    fun payWithForm(configuration: PaymentConfigMessage)

    companion object {
        /** The codec used by QuasaViaHostApi. */
        private val codecLazy = lazy {
            createDefaultCodec()
        }
        private fun createDefaultCodec(): MessageCodec<Any?> {
            return PaymentMessageCodec.instance
        }
        val codec: MessageCodec<Any?> by codecLazy
        
        private fun handlePayWithFormMessage(api: QuasaViaHostApi, message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
            // The message must be a list whose first element the codec decoded as
            // PaymentConfigMessage. Other shapes throw here, outside the try, so they are not
            // turned into an error reply.
            val args = message as List<Any?>
            val configurationArg = args[0] as PaymentConfigMessage
            val wrapped: List<Any?> = try {
                api.payWithForm(configurationArg)
                // A reply of [null] means success to Dart, while the catch branch replies with the
                // list built by PaymentErrors.fromThrowable.
                listOf<Any?>(null)
            } catch (exception: Throwable) {
                PaymentErrors.fromThrowable(exception)
            }
            reply.reply(wrapped)
        }
        
        /** Sets up an instance of `QuasaViaHostApi` to handle messages through the `binaryMessenger`. */
        fun setUp(binaryMessenger: BinaryMessenger, api: QuasaViaHostApi?) {
            run {
                val channelName = "dev.flutter.pigeon.cloud_payments.HApi.payWithForm"
                val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
                // A null api clears the handler, which the plugin does when it detaches from the
                // engine.
                if (api != null) {
                    channel.setMessageHandler { message, reply -> 
                        handlePayWithFormMessage(api, message, reply)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
