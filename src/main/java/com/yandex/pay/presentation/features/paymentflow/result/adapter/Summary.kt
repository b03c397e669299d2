/*
 * Payment summary: the total as a string with its currency, optional Plus points and split info.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.base.api.Currency

data class Summary(
    val currencyCode: Currency,
    val total: String,
    val plusPoints: Int?,
    val splitPaymentInfo: SplitInfo?,
) {

    data class SplitInfo(
        val hasFirstPayment: Boolean,
    )
}
