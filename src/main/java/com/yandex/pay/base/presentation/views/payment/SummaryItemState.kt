/*
 * The summary row's data: merchant, currency, order sum, product count, loading or normal state,
 * and whether it can be clicked.
 */
package com.yandex.pay.base.presentation.views.payment

import com.yandex.pay.base.api.CurrencyCode

data class SummaryItemState(
    val summaryState: SummaryState,
    val merchantName: String?,
    val currencyCode: CurrencyCode,
    val orderSum: String,
    val isClickable: Boolean,
    val countProducts: Int,
) {
    enum class SummaryState {
        NORMAL,
        LOADING,
    }

    companion object {
        /**
         * Starting value: loading, RUB, no merchant, empty sum, zero products and not clickable.
         */
        val DEFAULT_STATE = SummaryItemState(
            summaryState = SummaryState.LOADING,
            merchantName = null,
            currencyCode = CurrencyCode.RUB,
            orderSum = "",
            isClickable = false,
            countProducts = 0,
        )
    }
}
