/*
 * Payment summary values that can be parcelled through Parcelize and encoded with
 * kotlinx.serialization; the order sum is kept as a String, not a number.
 */
package com.yandex.pay.base.presentation.features.payment

import android.os.Parcelable
import com.yandex.pay.base.api.CurrencyCode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class SummaryState(
    val merchantName: String?,
    val orderSum: String,
    val currencyCode: CurrencyCode,
    val isEnabled: Boolean,
    val countItems: Int
) : Parcelable
