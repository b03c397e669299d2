/*
 * Holds one discount entry: a label string resource, a currency and the amount.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import androidx.annotation.StringRes
import com.yandex.pay.base.api.Currency

data class Discount(
    @StringRes val labelRes: Int,
    val currencyCode: Currency,
    val discount: Double
)
