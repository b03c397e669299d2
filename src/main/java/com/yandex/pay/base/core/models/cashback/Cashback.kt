/*
 * Holds the cashback amount, category and totals as strings with optional limits;
 * CashbackState.getOn parses amount as an Int.
 */
package com.yandex.pay.base.core.models.cashback

public data class Cashback(
    public val amount: String,
    public val category: String,
    public val cashbackLimits: CashbackLimits?,

    // yaBank entity
    public val yaBankAmount: String,
    public val totalCashbackAmount: String,
)
