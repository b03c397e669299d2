/*
 * Wraps a merchant id string in a Parcelable data class with value-based equality.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantId(
    val value: String,
) : Parcelable
