/*
 * Serves as the plugin Flutter attaches to an engine, and also as the host-side initialize handler
 * and the factory for "vk_id_button" platform views. onAttachedToEngine stores the messenger and
 * the application context, registers the initialize handler, creates the shared VkIdFlutterApi and
 * registers the view factory. Because of this, it must run before create or initialize, which read
 * those lateinit fields.
 */
package ru.welsarel.vk_id

import android.content.Context
import com.vk.id.VKID
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class VkIdPlugin: PlatformViewFactory(StandardMessageCodec.INSTANCE), FlutterPlugin, VkIdHostApi {

    private lateinit var fApi: VkIdFlutterApi

    private lateinit var messenger: BinaryMessenger
    private lateinit var context: Context

    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // Every button gets the application context and the single shared VkIdFlutterApi, so all
        // buttons report on the same channels.
        return VkIdButtonView(context.getApplicationContext(), viewId, fApi)
    }

    override fun initialize(clientId: String, clientSecret: String) {
        // VKID.init receives the application context stored during attach.
        VKID.init(context)
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        messenger = flutterPluginBinding.binaryMessenger
        context = flutterPluginBinding.applicationContext
        // setUp is called without a suffix, so the channel name ends at "initialize".
        VkIdHostApi.setUp(messenger, this)

        fApi = VkIdFlutterApi(messenger)

        flutterPluginBinding
            .platformViewRegistry
            .registerViewFactory("vk_id_button", this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Passing null removes the initialize handler from this engine's messenger.
        VkIdHostApi.setUp(binding.binaryMessenger, null)
    }
}
