package ru.welsarel.dolyame

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * Generated interface from Pigeon that represents a handler of messages from Flutter.
 */
interface PaymentHostApi {
  /**
   * The reply to Flutter is sent only when the implementation invokes callback, so every code path
   * in start must call it exactly once.
   */
  fun start(paymentConfiguration: PaymentConfiguration, callback: (Result<Boolean>) -> Unit)

  companion object {
    /** The codec used by PaymentHostApi. */
    val codec: MessageCodec<Any?> by lazy {
      PaymentMessageCodec
    }
    /**
     * Sets up an instance of `PaymentHostApi` to handle messages through the `binaryMessenger`.
     */
    fun setUp(binaryMessenger: BinaryMessenger, api: PaymentHostApi?) {
      run {
        // This channel name must match the Dart side exactly, or messages are never delivered to
        // this handler.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.dolyame.HApi.start", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Element 0 arrives already decoded by PaymentMessageCodec; any other type makes this
            // cast throw.
            val paymentConfigurationArg = args[0] as PaymentConfiguration
            api.start(paymentConfigurationArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                // Failures go back to Flutter as a list built by DolyameErrors rather than being
                // thrown here.
                reply.reply(DolyameErrors.errorToList(error))
              } else {
                reply.reply(DolyameErrors.valueToList(result.getOrNull()))
              }
            }
          }
        } else {
          // A null api clears the handler, so the channel stops answering start.
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
