/*
 * Wraps one string so that serialization writes the plain string and Parcelize makes it
 * parcelable.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@Suppress("Unused")
@Parcelize
value class GatewayMerchantIdDto(
    val value: String,
) : Parcelable
