/*
 * Wraps a String so it cannot mix with other ids; serializes as text.
 */
package com.yandex.pay.core.network.models.cards

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class PurchaseToken(val value: String)
