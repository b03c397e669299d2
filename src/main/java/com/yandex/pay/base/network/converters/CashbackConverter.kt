package com.yandex.pay.base.network.converters

import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.CashbackLimits
import com.yandex.pay.core.network.models.CashbackLimitsDto
import com.yandex.pay.core.network.models.CashbackResponseDto

internal class CashbackConverter(
    private val currencyCodeConverter: CurrencyConverter
) {

    private fun toCashbackLimits(it: CashbackLimitsDto): CashbackLimits {
        return CashbackLimits(
            periodStart = it.periodStart,
            periodEnd = it.periodEnd,
            spendingLimit = it.spendingLimit.toDouble(),
            spent = it.spent.toDouble(),
            currency = currencyCodeConverter.reverse(it.currency)
        )
    }

    /**
     * A null cashbackLimits stays null through the safe call, so toCashbackLimits runs only when
     * the response carries limits.
     */
    fun convert(from: CashbackResponseDto): Cashback {
        return Cashback(
            amount = from.cashback.amount,
            category = from.cashback.category,
            cashbackLimits = from.cashback.cashbackLimits?.let(::toCashbackLimits),
            yaBankAmount = from.cashback.yaBankAmount,
            totalCashbackAmount = from.cashback.totalCashbackAmount
        )
    }
}
