/*
 * Typed wrapper for a cart identifier, serialized as the bare string rather than an object.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class CartId(
    public val value: String
)
