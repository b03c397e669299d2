/*
 * Wraps an order id string usable both as Parcelable and with kotlinx.serialization; equality is
 * by reference.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class OrderId(
    val value: String,
) : Parcelable
