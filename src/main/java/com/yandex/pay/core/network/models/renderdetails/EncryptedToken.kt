/*
 * Typed wrapper for an encrypted token string, serialized as a bare JSON string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
internal value class EncryptedToken(
    val value: String
)
