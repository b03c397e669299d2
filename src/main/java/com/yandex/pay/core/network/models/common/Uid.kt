/*
 * Wraps a Long identifier in a serializable value class that is encoded as the bare number.
 */
package com.yandex.pay.core.network.models.common

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class Uid(val value: Long)
