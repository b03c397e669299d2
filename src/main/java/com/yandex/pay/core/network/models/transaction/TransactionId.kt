/*
 * Inline wrapper for a transaction ID string, serialized as the bare string rather than an object.
 */
package com.yandex.pay.core.network.models.transaction

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
internal value class TransactionId(val value: String)
