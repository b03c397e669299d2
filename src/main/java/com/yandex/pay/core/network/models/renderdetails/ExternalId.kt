/*
 * Typed wrapper for an external identifier, serialized as a bare JSON string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class ExternalId(
    public val value: String
)
