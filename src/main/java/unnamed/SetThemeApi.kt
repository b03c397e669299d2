package unnamed

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Generated interface from Pigeon that represents a handler of messages from Flutter. */
interface SetThemeApi {
  fun setTheme(theme: ButtonTheme): Unit

  companion object {
    /**
     * Lazy, but it always resolves to the one ButtonThemeCodec object.
     */
    val codec: MessageCodec<Any?> by lazy {
      ButtonThemeCodec
    }
    /** Sets up an instance of `SetThemeApi` to handle messages through the `binaryMessenger`. */
    fun setUp(binaryMessenger: BinaryMessenger, api: SetThemeApi?) {
      val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.yandex_pay.ButtonApi.setTheme", codec)
      if (api != null) {
        channel.setMessageHandler { message, reply ->
          val args = message as List<Any?>
          val themeArg = args[0] as ButtonTheme
          var wrapped: List<Any?>
          try {
            api.setTheme(themeArg)
            // A one-element list holding null is the success reply for a Unit method; any
            // Throwable becomes an error list instead.
            wrapped = listOf<Any?>(null)
          } catch (exception: Throwable) {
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
