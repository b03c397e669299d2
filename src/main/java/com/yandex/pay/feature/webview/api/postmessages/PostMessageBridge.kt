/*
 * Base for objects that page JavaScript can call. A string passed to receiveMessage is handed
 * straight on to the subclass's messageReceived.
 */
package com.yandex.pay.feature.webview.api.postmessages

import android.webkit.JavascriptInterface

abstract class PostMessageBridge {

    private val defaultInterfaceName = "YandexPayAndroid"

    abstract val interfaceName: String

    @JavascriptInterface
    fun receiveMessage(data: String) {
        messageReceived(data)
    }

    abstract fun messageReceived(data: String)
}
