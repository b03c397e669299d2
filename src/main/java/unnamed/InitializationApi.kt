package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Generated interface from Pigeon that represents a handler of messages from Flutter. */
interface InitializationApi {
  fun initialize(configuration: Configuration2): Unit

  companion object {
    val codec: MessageCodec<Any?> by lazy {
      ConfigurationCodec
    }
    /** Sets up an instance of `InitializationApi` to handle messages through the `binaryMessenger`. */
    fun setUp(binaryMessenger: BinaryMessenger, api: InitializationApi?) {
      // run only scopes the channel variable.
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.yandex_pay.HApi.initialize", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The codec has already rebuilt Configuration2 from tag 128 before this cast.
            val configurationArg = args[0] as Configuration2
            var wrapped: List<Any?>
            try {
              api.initialize(configurationArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              // Any Throwable from initialize, not only ApiError, is turned into an error reply.
              wrapped = ThrowableSummary.summarize(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // A null api removes the handler registered under this channel name.
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
