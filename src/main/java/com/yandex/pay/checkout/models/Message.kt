/*
 * Serializable message limited to the two companion instances because the constructor is private;
 * each serializes a nested payload object whose type field holds its string.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
public class Message private constructor(private val payload: Payload) {
    public companion object {
        public val nativeInitialized: Message = Message(Payload("nativeInitialized"))

        public val goBack: Message = Message(Payload("goback"))
    }

    @Serializable
    private class Payload(private val type: String)
}
