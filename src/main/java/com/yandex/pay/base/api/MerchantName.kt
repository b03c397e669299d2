/*
 * Wraps a merchant name string in a Parcelable data class with value-based equality.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantName(
    val value: String,
) : Parcelable
