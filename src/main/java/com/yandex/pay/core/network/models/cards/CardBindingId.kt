/*
 * Wraps a String in its own type, serialized as the bare string value.
 */
package com.yandex.pay.core.network.models.cards

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CardBindingId(val value: String)
