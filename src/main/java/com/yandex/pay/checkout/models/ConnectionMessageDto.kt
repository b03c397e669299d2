/*
 * Serializable envelope pairing a generic payload with a channel and source URL.
 */
package com.yandex.pay.checkout.models

import kotlinx.serialization.Serializable

@Serializable
public class ConnectionMessageDto<Payload>(
    public val payload: Payload,
    private val channel: String,
    private val sourceUrl: String,
)
