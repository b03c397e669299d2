/*
 * Wraps a url string as Parcelable; as a plain class, instances compare by reference.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MerchantUrl(
    val value: String,
) : Parcelable
