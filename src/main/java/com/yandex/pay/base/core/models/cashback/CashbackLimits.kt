/*
 * Holds the spending limit and amount spent in one currency, over a period bounded by two strings;
 * CashbackState.getOn compares these.
 */
package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.api.Currency

public data class CashbackLimits(
    public val periodStart: String,
    public val periodEnd: String,
    public val spendingLimit: Double,
    public val spent: Double,
    public val currency: Currency,
)
