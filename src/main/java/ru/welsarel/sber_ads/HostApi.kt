/*
 * Declares the calls Flutter can make into the host and wires each one to its own
 * BasicMessageChannel named after the call. setUp registers one handler per channel. Each handler
 * unpacks a positional argument list, calls the matching HostApi method and replies with a list
 * built from the result or the caught error. Passing null instead of an implementation clears all
 * five handlers, which is how the channels are torn down. Only activate replies through a
 * callback, so its reply may come later; the other four reply as soon as the method returns.
 */
package ru.welsarel.sber_ads

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Generated interface from Pigeon that represents a handler of messages from Flutter. */
interface HostApi {
  /**
   * The outcome goes through the callback instead of a return value, so an implementation can
   * finish later, and the handler turns the Result into the reply list.
   */
  fun activate(settings: Settings, callback: (Result<Boolean>) -> Unit)
  fun trackPageView(screenClass: String, title: String?, path: String?)
  /**
   * map may be null when the Flutter side sends no parameters, because the handler casts its
   * argument to a nullable map.
   */
  fun trackEvent(eventName: String, map: Map<String?, String?>?)
  fun trackDeeplink(link: String)
  fun trackEComm(eventName: String, params: ECommerceParams)

  companion object {
    /** The codec used by HostApi. */
    val codec: MessageCodec<Any> by lazy {
      // Every channel below is given this same codec, so the custom message classes are encoded
      // and decoded the same way on all of them.
      SberMessageCodec
    }
    /** Sets up an instance of `HostApi` to handle messages through the `binaryMessenger`. */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: HostApi?) {
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.sber_ads_sdk.HApi.activate", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Arguments are read by index in the order the Flutter side put them in the list.
            val settingsArg = args[0] as Settings
            api.activate(settingsArg) { result: Result<Boolean> ->
              val error = result.exceptionOrNull()
              if (error != null) {
                // A failed Result becomes an error list built by SberAdsErrors.errorToList instead
                // of a value reply.
                reply.reply(SberAdsErrors.errorToList(error))
              } else {
                val data = result.getOrNull()
                // A successful Result is unwrapped and passed to valueToList, which builds the
                // reply for the value.
                reply.reply(SberAdsErrors.valueToList(data))
              }
            }
          }
        } else {
          // With no implementation the handler is removed, so nothing on the host answers this
          // channel.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.sber_ads_sdk.HApi.trackPageView", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            var wrapped: List<Any?>
            val args = message as List<Any?>
            val screenClassArg = args[0] as String
            val titleArg = args[1] as String?
            val pathArg = args[2] as String?
            try {
              api.trackPageView(screenClassArg, titleArg, pathArg)
              // A void call that returned normally is answered with a one-element list that holds
              // null.
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              // Any Throwable from the implementation is caught here and sent back as an error
              // reply, so it does not leave the handler.
              wrapped = SberAdsErrors.errorToList(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.sber_ads_sdk.HApi.trackEvent", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            var wrapped: List<Any?>
            val args = message as List<Any?>
            val eventNameArg = args[0] as String
            // A null map is passed to trackEvent unchanged.
            val mapArg = args[1] as Map<String?, String?>?
            try {
              api.trackEvent(eventNameArg, mapArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = SberAdsErrors.errorToList(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.sber_ads_sdk.HApi.trackDeeplink", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            var wrapped: List<Any?>
            val args = message as List<Any?>
            val linkArg = args[0] as String
            try {
              api.trackDeeplink(linkArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = SberAdsErrors.errorToList(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.sber_ads_sdk.HApi.trackEComm", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            var wrapped: List<Any?>
            val args = message as List<Any?>
            val eventNameArg = args[0] as String
            // The argument arrives already decoded by SberMessageCodec as ECommerceParams, under
            // the tag the codec registers for that class.
            val paramsArg = args[1] as ECommerceParams
            try {
              api.trackEComm(eventNameArg, paramsArg)
              wrapped = listOf<Any?>(null)
            } catch (exception: Throwable) {
              wrapped = SberAdsErrors.errorToList(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
