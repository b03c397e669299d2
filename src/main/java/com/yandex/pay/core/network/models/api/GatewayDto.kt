/*
 * Wraps one string so that it serializes as a bare JSON string and can be parceled.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@Suppress("Unused")
@Parcelize
value class GatewayDto(
    val value: String,
) : Parcelable
