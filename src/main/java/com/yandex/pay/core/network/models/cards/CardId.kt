/*
 * Gives a String its own compile-time type, serialized as that plain string.
 */
package com.yandex.pay.core.network.models.cards

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CardId(val value: String)
