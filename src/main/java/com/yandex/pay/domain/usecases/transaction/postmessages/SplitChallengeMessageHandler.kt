/*
 * Receives JSON strings posted from a web page through a bridge registered under a fixed interface
 * name. Each one is decoded into a split message, and the latest message is published to a state
 * flow for collectors; text that fails to decode is dropped.
 */
package com.yandex.pay.domain.usecases.transaction.postmessages

import com.yandex.pay.core.network.serializer.JsonSerializer
import com.yandex.pay.domain.usecases.transaction.postmessages.models.SplitPostMessage
import com.yandex.pay.feature.webview.api.postmessages.PostMessageBridge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import kotlin.reflect.typeOf

internal class SplitChallengeMessageHandler(
    private val serializer: JsonSerializer,
) : PostMessageBridge() {
    override val interfaceName: String = "YandexPaySplitChallenge"

    /**
     * Starts as null, so collectors see null until the first message arrives; a StateFlow also
     * skips a value equal to its current one.
     */
    private var messageFlow = MutableStateFlow<SplitPostMessage?>(null)
    val splitMessageFlow: Flow<SplitPostMessage?>
        get() = messageFlow

    override fun messageReceived(data: String) {
        val message = try {
            serializer.decodeFromJson<SplitPostMessage>(data, typeOf<SplitPostMessage>())
        } catch (_: SerializationException) {
            null
        }

        if (message != null) {
            messageFlow.tryEmit(message)
        }
    }
}
