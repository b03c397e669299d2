/*
 * Holds integer progress against a limit, with the accrued month as text.
 */
package com.yandex.pay.base.core.models.cashback

public data class CashbackDomainLimits(
    public val progress: Int,
    public val limit: Int,
    public val accruedMonth: String,
)
