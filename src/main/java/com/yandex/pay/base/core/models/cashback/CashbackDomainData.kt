/*
 * Holds an integer cashback amount with its type and optional limits.
 */
package com.yandex.pay.base.core.models.cashback

public data class CashbackDomainData(
    public val amount: Int,
    public val cashbackDomainLimits: CashbackDomainLimits?,
    public val type: CashbackType,
)
