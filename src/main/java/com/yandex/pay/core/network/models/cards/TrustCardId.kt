/*
 * Wraps a String as a distinct inline type, written and read as plain string.
 */
package com.yandex.pay.core.network.models.cards

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class TrustCardId(val value: String)
